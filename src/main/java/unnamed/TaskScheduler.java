/*
 * Keeps a repeat interval per key in a synchronized Hashtable and starts DeferredRunnableTasks
 * that refer to their interval by key.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Führt Aktionen wiederholt im Hintergrund aus, jede im Abstand, der unter ihrem Schlüssel steht.
 */
public class TaskScheduler {

    final Hashtable intervals = new Hashtable();

    /** Setzt den Abstand in ms für einen Schlüssel; er gilt ab dem nächsten Lauf. */
    public void setInterval(String key, int interval) {
        intervals.put(key, Integer.valueOf(interval));
    }

    public int getInterval(String key) {
        Integer i = (Integer) intervals.get(key);
        // A key that was never set gives 0.
        return i == null ? 0 : i.intValue();
    }

    /** Startet action sofort und danach immer wieder im Abstand für key. */
    public BackgroundTask schedule(String name, Runnable action, String key) {
        BackgroundTask task = new DeferredRunnableTask(this, name, action, key);
        // start is called before the task is returned to the caller.
        task.start();
        return task;
    }
}
