/*
 * Rule that matches when any tag key is the very same String object as its own tag.
 */
package unnamed;

class TagMatchRule extends MatchRule
{
	private final String tag;

	TagMatchRule(int type, int index, int priority, String tag, MatchRule[] arcs, ListenerAdapter[] listeners)
	{
		super(type, index, priority, arcs, listeners);
		this.tag = tag;
	}

	@Override
	public boolean matches(Tag[] tags)
	{
		boolean contains = false;
		for (Tag tagVal : tags)
		{
			// Compares references, not contents; an empty tag array gives false.
			if (tag == tagVal.key)
			{
				contains = true;
				break;
			}
		}
		return contains;
	}
}
