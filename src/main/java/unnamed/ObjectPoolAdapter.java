/*
 * Pool for PoolNode objects that builds new nodes on demand. When it recycles a node, it clears
 * the node's child and payload and hands back the node's successor.
 */
package unnamed;

final class ObjectPoolAdapter extends ObjectPool {

    @Override
    protected Poolable createItem() {
        return create();
    }

    // releases the node and returns the node it linked to
    PoolNode recycle(PoolNode poolItem) {
        // A child goes back to ChildNode's own pool before the field is cleared.
        if (poolItem.child != null) {
            poolItem.child = (ChildNode) ChildNode.pool.recycle(poolItem.child);
        }
        poolItem.child = null;
        poolItem.payload = null;
        // next is read before release, so repeated calls of the form node = recycle(node) can free
        // a whole chain.
        PoolNode result = (PoolNode) poolItem.next;
        super.release(poolItem);
        return result;
    }

    protected PoolNode create() {
        return new PoolNode();
    }

}
