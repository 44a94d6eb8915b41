/*
 * Template for work that runs through TaskQueue. run() calls the hook steps in a fixed order,
 * stops at the first exception and stores it in error, then always posts the finishing hooks to
 * the main thread through Navigator.invokeLater.
 */
package unnamed;

/**
 * Eine Aufgabe im Hintergrund. Die Unterklassen überschreiben die Schritte, die sie brauchen:
 * prepare, execute, loadData, loadRoutes, runTask laufen im Hintergrund, finish, onFinished und
 * showRoutes danach auf dem Haupt-Thread. error hält, was ein Schritt geworfen hat.
 */
public abstract class BackgroundTask implements Runnable {

    final String name;
    protected Exception error;

    public BackgroundTask() {
        this(null);
    }

    public BackgroundTask(String name) {
        this.name = name;
    }

    public void start() {
        schedule(0);
    }

    /** Führt die Aufgabe nach delay ms (erneut) aus. */
    public void schedule(long delay) {
        // delay is narrowed to int for TaskQueue.schedule, and the other two arguments are fixed
        // at 0 and false.
        TaskQueue.schedule(this, (int) delay, 0, false);
    }

    @Override
    public void run() {
        // Cleared first, so a rerun after schedule() does not report the previous run's failure.
        error = null;
        try {
            prepare();
            execute();
            loadData();
            loadRoutes();
            runTask();
        } catch (Exception e) {
            error = e;
        }
        // The finishing hooks run even after an exception, so subclasses have to check error
        // there.
        Navigator.invokeLater(new Runnable() {
            @Override
            public void run() {
                finish();
                onFinished();
                showRoutes();
            }
        });
    }

    public void prepare() {
    }

    public void execute() {
    }

    public void loadData() throws Exception {
    }

    public void loadRoutes() {
    }

    protected void runTask() throws Exception {
    }

    public void finish() {
    }

    public void onFinished() {
    }

    public void showRoutes() {
    }
}
