/*
 * Reuses OpenGpsTask's setup with the same menu but runs disconnectGps instead, so the background
 * run closes the GPS connection.
 */
package unnamed;

/**
 * Trennt im Hintergrund das GPS und baut danach das GPS-Menü neu auf.
 */
public class CloseGpsTask extends OpenGpsTask {

    public CloseGpsTask(GpsMenuBase menu) {
        super(menu);
    }

    /** Im Hintergrund; Meldungen und Statuszeile gehen selbst auf den Haupt-Thread. */
    @Override
    public void execute() {
        menu.disconnectGps();
    }
}
