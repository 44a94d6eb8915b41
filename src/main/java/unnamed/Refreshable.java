package unnamed;

/**
 * Components that can be refreshed.
 */
public interface Refreshable
{
	/**
	 * Called with no arguments; each implementation decides what refreshing involves.
	 */
	public void refresh();
}
