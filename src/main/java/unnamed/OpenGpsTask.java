/*
 * Runs the menu's GPS connection in execute, then in onFinished clears the menu's disposed flag
 * and rebuilds the menu before showing any recorded error.
 */
package unnamed;

/**
 * Verbindet im Hintergrund das GPS und baut danach das GPS-Menü neu auf.
 */
public class OpenGpsTask extends BackgroundTask {

    final GpsMenuBase menu;

    public OpenGpsTask(GpsMenuBase menu) {
        this.menu = menu;
    }

    /** Im Hintergrund; Meldungen und Statuszeile gehen selbst auf den Haupt-Thread. */
    @Override
    public void execute() {
        menu.connectGps();
    }

    @Override
    public void onFinished() {
        menu.disposed = false;
        menu.refreshMenu();
        if (error != null) {
            Log.showError(Strings.OPERATION_FAILED, error);
        }
    }
}
