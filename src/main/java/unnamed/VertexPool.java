/*
 * Object pool that creates ShortChain buffers and empties them by setting size 0 before reuse.
 */
package unnamed;

/**
 * Pool of ShortChain buffers.
 */
public class VertexPool extends ObjectPool {

	@Override
	protected Poolable createItem() {
		return new ShortChain();
	}

	@Override
	protected boolean resetObject(Poolable object) {
		((ShortChain) object).size = 0;
		return true;
	}
}
