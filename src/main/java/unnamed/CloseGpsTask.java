package unnamed;

/**
 * Trennt im Hintergrund das GPS und baut danach das GPS-Menü neu auf.
 */
public class CloseGpsTask extends OpenGpsTask {

    public CloseGpsTask(GpsMenuBase menu) {
        super(menu);
    }

    @Override
    public void execute() {
        menu.onStart();
    }
}
