/*
 * Runs background work on one shared daemon Timer thread, created on first use. Tasks therefore
 * execute one at a time in schedule order, and a long task delays the rest.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Arbeit im Hintergrund: ein Thread, der die Aufgaben nacheinander ausführt.
 * TaskRunner und Scheduler reichen ihre Aufgaben hierher.
 */
public class TaskQueue {

    static Timer timer;

    /**
     * Synchronized so that concurrent first calls still create only one Timer; as a daemon, its
     * thread does not keep the process alive.
     */
    static synchronized Timer timer() {
        if (timer == null) {
            timer = new Timer("TaskQueue", true);
        }
        return timer;
    }

    public static void post(Runnable r) {
        schedule(r, 0, 0, false);
    }

    /** Führt r nach delay ms aus, mit period > 0 danach wiederholt (fixedRate: im festen Takt). */
    public static void schedule(final Runnable r, int delay, int period, boolean fixedRate) {
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (Exception e) {
                    Log.error("TaskQueue", e);
                }
            }
        };
        if (period <= 0) {
            // Negative delays become 0, since Timer rejects them with IllegalArgumentException.
            timer().schedule(t, Math.max(0, delay));
        } else if (fixedRate) {
            // Fixed rate catches up after a late run, while the other branch measures each period
            // from the previous run's actual start.
            timer().scheduleAtFixedRate(t, Math.max(0, delay), period);
        } else {
            timer().schedule(t, Math.max(0, delay), period);
        }
    }
}
