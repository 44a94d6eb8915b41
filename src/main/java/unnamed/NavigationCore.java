package unnamed;

/**
 * Der Kern der Navigation: hält die Kartenansicht.
 */
public class NavigationCore implements NavContext {

    public Screen getView() {
        return Navigator.getMainScreen();
    }
}
