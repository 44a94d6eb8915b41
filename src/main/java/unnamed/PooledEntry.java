/*
 * A Poolable that holds an untyped key and value.
 */
package unnamed;

/**
 * Pooled key/value entry (see EntryPool).
 */
public class PooledEntry extends Poolable {

	public Object key;
	public Object value;
}
