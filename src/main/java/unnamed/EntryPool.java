/*
 * Pools PooledEntry objects: new ones start empty, and a returned entry has its key and value
 * cleared so it holds no references while waiting for reuse.
 */
package unnamed;

final class EntryPool extends ObjectPool
{
	@Override
	protected boolean resetObject(Poolable object) {
		return resetItem( (PooledEntry) object );
	}
	
	EntryPool()
	{
		super();
	}

	EntryPool(int maxCapacity)
	{
		super(maxCapacity);
	}

	@Override
	protected Poolable createObject() {
		return createItem();
	}
	
	protected PooledEntry createItem()
	{
		return new PooledEntry();
	}

	protected boolean resetItem(PooledEntry item)
	{
		item.key = null;
		item.value = null;
		return true;
	}
}
