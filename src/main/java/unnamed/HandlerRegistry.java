/*
 * Maps type names to serializer readers or writers in a synchronized Hashtable.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Reader oder Writer des ObjectSerializer nach Typnamen.
 */
class HandlerRegistry {
	private final Hashtable handlers = new Hashtable();

	Object get(String name) {
		return handlers.get(name);
	}

	/** Den registrierten Handler liefern, sonst den gegebenen registrieren. */
	Object getOrAdd(String name, Object handler) {
		// The first registration wins, and later callers get that handler; a null name or handler
		// throws NullPointerException.
		Object known = handlers.get(name);
		if (known != null) {
			return known;
		}
		handlers.put(name, handler);
		return handler;
	}
}
