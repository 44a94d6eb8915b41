/*
 * Static facade that posts Runnables to TaskQueue, either at once or after a delay.
 */
package unnamed;

/**
 * Plant Aufgaben im Hintergrund.
 */
public class Scheduler {

    public static void run(Runnable r) {
        TaskQueue.post(r);
    }

    public static void schedule(Runnable r, int delay) {
        TaskQueue.schedule(r, delay, 0, false);
    }
}
