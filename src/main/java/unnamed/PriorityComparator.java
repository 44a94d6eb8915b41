package unnamed;

/**
 * Use to sort QueueItems by priority, lower numbers first.
 */
final class PriorityComparator implements ItemComparator {
	@Override
	public int compare(Object o1, Object o2) {
		QueueItem i1 = (QueueItem) o1;
		QueueItem i2 = (QueueItem) o2;

		// Compares instead of subtracting, so extreme priorities cannot overflow.
		return (i1.priority == i2.priority) ? 0 : (i1.priority < i2.priority ? -1 : 1);
	}
}
