package unnamed;

/**
 * Verbindet nach dem Warten in der Aufgabenschlange das GPS und baut danach das GPS-Menü neu auf.
 */
public class OpenGpsTask extends BackgroundTask {

    final GpsMenuBase menu;

    public OpenGpsTask(GpsMenuBase menu) {
        this.menu = menu;
    }

    /** Auf dem Haupt-Thread: das Verbinden zeigt Meldungen und die Statuszeile an. */
    @Override
    public void finish() {
        menu.onStop();
    }

    @Override
    public void onFinished() {
        menu.disposed = false;
        menu.refreshMenu();
    }
}
