/*
 * A Poolable node that holds a payload and a first ChildNode.
 */
package unnamed;

/**
 * Pooled node with a payload and a list of children (see ObjectPoolAdapter).
 */
public class PoolNode extends Poolable {

	public ChildNode child;
	public Object payload;
}
