/*
 * Base for rules that test a tag array through the subclass's matches. enter, exit and tick pass
 * each call to every listener in array order.
 */
package unnamed;

/**
 * Regel mit Folgeregeln (arcs) und Listenern, die bei enter, exit und tick benachrichtigt werden.
 */
abstract class MatchRule {
	final int type, index, priority;
	final MatchRule[] arcs;
	final ListenerAdapter[] listeners;

	MatchRule(int type, int index, int priority, MatchRule[] arcs, ListenerAdapter[] listeners) {
		this.type = type;
		this.index = index;
		this.priority = priority;
		this.arcs = arcs;
		this.listeners = listeners;
	}

	public abstract boolean matches(Tag[] tags);

	void enter(ListenerEvent event) {
		// listeners must not be null; an empty array turns enter, exit and tick into no-ops.
		for (int i = 0; i < listeners.length; i++)
			listeners[i].onEnter(event);
	}

	void exit(ListenerEvent event) {
		for (int i = 0; i < listeners.length; i++)
			listeners[i].onExit(event);
	}

	void tick(float step) {
		for (int i = 0; i < listeners.length; i++)
			listeners[i].onTick(step);
	}
}
