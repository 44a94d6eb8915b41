/*
 * Outcode test in the Cohen-Sutherland manner. start stores the first point's code. Each clipNext
 * then classifies the segment from the previous point to the new one and keeps the new point's
 * code.
 */
package unnamed;

/**
 * Follows a line point by point and tells how each segment lies to a rectangle.
 */
public class SegmentClipper {

	private final int xmin, ymin, xmax, ymax;
	private int code;

	public SegmentClipper(int xmin, int ymin, int xmax, int ymax) {
		this.xmin = xmin;
		this.ymin = ymin;
		this.xmax = xmax;
		this.ymax = ymax;
	}

	// outside bits; a point on an edge counts as outside of it
	private int outcode(int x, int y) {
		int c = 0;
		if (x <= xmin)
			c |= 1;
		else if (x >= xmax)
			c |= 2;
		if (y <= ymin)
			c |= 4;
		else if (y >= ymax)
			c |= 8;
		return c;
	}

	public void start(int x, int y) {
		code = outcode(x, y);
	}

	/**
	 * @return 0 when the segment from the last point to x,y lies outside or on an edge, 1 when
	 *         both ends are inside, -1 when it crosses an edge
	 */
	public int clipNext(int x, int y) {
		int prev = code;
		code = outcode(x, y);
		// A shared outside bit means both ends lie beyond the same edge, e.g. both with x at or
		// below xmin.
		if ((prev & code) != 0)
			return 0;
		// With bounds 0 to 10, segment (5,5) to (15,5) has codes 0 and 2, so the result is -1.
		return (prev | code) == 0 ? 1 : -1;
	}
}
