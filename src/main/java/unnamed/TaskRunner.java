/*
 * Thin entry points that hand runnables to TaskQueue, to run once either right away or after a
 * delay in ms.
 */
package unnamed;

/**
 * Startet Aufgaben im Hintergrund.
 */
public class TaskRunner {

    public static void start(Runnable r) {
        TaskQueue.post(r);
    }

    public static void start(Runnable r, int delay) {
        TaskQueue.schedule(r, delay, 0, false);
    }

    public static void run(TaskRunner runner, Runnable r) {
        TaskQueue.post(r);
    }
}
