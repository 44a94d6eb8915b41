package unnamed;

/**
 * Der Platz einer Menügruppe in der Werkzeugleiste (MenuGroup.PRIMARY, MenuGroup.SECONDARY).
 */
public class CommandAction {
}
