package unnamed;

/**
 * Regel, die auf Tags passt.
 */
abstract class MatchRule {

	MatchRule(int type, int index, int priority, MatchRule[] arcs, ListenerAdapter[] listeners) {
	}

	public abstract boolean matches(Tag[] tags);
}
