/*
 * First-in, first-out queue of events; every method locks the queue.
 */
package unnamed;

import java.util.Vector;

/**
 * Warteschlange der Ereignisse, die die Worker abarbeiten.
 */
public class WorkQueue {
	private final Vector items = new Vector();

	/**
	 * Stellt ein Ereignis ein; true, wenn die Worker geweckt werden sollen, weil die Schlange leer war.
	 */
	public synchronized boolean add(Event e) {
		items.addElement(e);
		// True only when the queue goes from empty to one item: the first add to an empty queue
		// returns true and a second add returns false, so callers wake the workers once per batch.
		return items.size() == 1;
	}

	/** Nimmt das erste Ereignis heraus, null wenn keins da ist. */
	public synchronized Event poll() {
		if (items.isEmpty())
			return null;
		Event e = (Event) items.elementAt(0);
		items.removeElementAt(0);
		return e;
	}

	public synchronized void clear() {
		items.removeAllElements();
	}
}
