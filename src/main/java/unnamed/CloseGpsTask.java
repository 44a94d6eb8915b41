package unnamed;

/**
 * Trennt im Hintergrund das GPS und baut danach das GPS-Menü neu auf.
 */
public class CloseGpsTask extends OpenGpsTask {

    public CloseGpsTask(GpsMenuBase menu) {
        super(menu);
    }

    /** Auf dem Haupt-Thread: das Verbinden zeigt Meldungen und die Statuszeile an. */
    @Override
    public void finish() {
        menu.onStart();
    }
}
