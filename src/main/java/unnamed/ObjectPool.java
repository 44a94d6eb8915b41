/*
 * Recycles Poolable objects through a free list threaded through their next fields. get takes the
 * head of that list or creates a new object. release puts an object back if resetObject accepts it
 * and fewer than maxCapacity are stored. All public methods lock the pool.
 */
package unnamed;

/**
 * Pool of reusable objects, kept as a linked list of at most maxCapacity free objects.
 */
public abstract class ObjectPool {

	private final int maxCapacity;
	private Poolable free;
	private int count;

	public ObjectPool() {
		// Keeps at most 64 free objects by default.
		this(64);
	}

	public ObjectPool(int maxCapacity) {
		this.maxCapacity = maxCapacity;
	}

	protected abstract Poolable createItem();

	protected Poolable createObject() {
		return createItem();
	}

	/**
	 * Prepares a released object for reuse; false drops it.
	 */
	protected boolean resetObject(Poolable object) {
		return true;
	}

	public synchronized Poolable get() {
		if (free == null)
			return createObject();
		Poolable p = free;
		free = p.next;
		// Unlinking keeps the caller from seeing the rest of the free list.
		p.next = null;
		count--;
		return p;
	}

	/**
	 * Takes the object back and returns the object it linked to.
	 */
	public synchronized Poolable release(Poolable item) {
		if (item == null)
			return null;
		// next is read before the object is relinked into the pool, so releaseAll can walk a
		// caller's chain.
		Poolable next = item.next;
		item.next = null;
		// When the pool is full or reset refuses the object, it is simply dropped, but its
		// successor is still returned.
		if (resetObject(item) && count < maxCapacity) {
			item.next = free;
			free = item;
			count++;
		}
		return next;
	}

	/**
	 * Takes back the whole list starting at head.
	 */
	public synchronized void releaseAll(Poolable head) {
		while (head != null)
			head = release(head);
	}
}
