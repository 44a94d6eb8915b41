/*
 * start posts the task through Navigator.invokeLater; run only calls execute, on whichever thread
 * runs it.
 */
package unnamed;

/**
 * Eine Aufgabe, die auf dem Haupt-Thread läuft.
 */
public abstract class UiTask implements Runnable {

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }

    /** Führt die Aufgabe später auf dem Haupt-Thread aus. */
    public void start() {
        Navigator.invokeLater(this);
    }
}
