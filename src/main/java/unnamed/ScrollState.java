/*
 * Linear interpolation: from 10 to 30 at progress 0.25 gives 10 + 5 = 15.
 */
package unnamed;

/**
 * The offset of a scroll from a start to an end value, by progress (0 to 1).
 */
class ScrollState
{
	final int from;
	final int to;

	public ScrollState(int from, int to)
	{
		this.from = from;
		this.to = to;
	}

	public int valueAt(double progress)
	{
		return from + (int) Math.round((to - from) * progress);
	}
}
