/*
 * start runs a PageCountTask for this counter on a new thread and returns at once.
 */
package unnamed;

/**
 * Zählt die Nutzung der App: ein Aufruf an den Zähler (PageCountTask) im Hintergrund.
 */
public class UsageCounter {

	public void start() {
		new Thread(new PageCountTask(this)).start();
	}
}
