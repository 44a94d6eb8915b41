/*
 * A pooled entry whose value is cast to Poolable as the head of a list.
 */
package unnamed;

/**
 * Entry whose value is the head of a list of pooled objects.
 */
public class PoolEntry extends PooledEntry {

	public Poolable head() {
		return (Poolable) value;
	}
}
