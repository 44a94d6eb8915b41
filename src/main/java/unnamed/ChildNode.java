/*
 * PoolNode subtype with one static ObjectPoolAdapter shared by all instances.
 */
package unnamed;

/**
 * Child of a PoolNode; children go back to their own pool.
 */
public class ChildNode extends PoolNode {

	static final ObjectPoolAdapter pool = new ObjectPoolAdapter();
}
