/*
 * Collects flush requests in one static, synchronized Vector; nothing here removes them.
 */
package unnamed;

import java.util.Vector;

/**
 * Warteschlange der Flush-Anfragen, die eingereiht werden wollen.
 */
class FlushQueue {
	static final Vector requests = new Vector();

	static void add(FlushRequest request) {
		requests.addElement(request);
	}
}
