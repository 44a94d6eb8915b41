/*
 * Runnable that loads a task's routes on the main thread.
 */
package unnamed;

import android.os.Looper;

/**
 * Lädt die gespeicherten Routen nach, die beim ersten Anzeigen noch ausstanden.
 */
public class RoutesCallback implements Runnable {

    final RouteLoadTask task;

    public RoutesCallback(RouteLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Off the main looper, it reposts itself through Navigator.invokeLater and returns, so
        // loadRoutes runs only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Navigator.invokeLater(this);
            return;
        }
        task.owner.loadRoutes(task.id, true);
    }
}
