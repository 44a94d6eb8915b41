/*
 * Adds integer overloads that forward to the float methods of android.graphics.Path, plus a helper
 * that copies the computed box into a Bounds.
 */
package unnamed;

import android.graphics.RectF;

/**
 * An outline of lines and cubic curves in whole pixels, over android.graphics.Path.
 */
class Path extends android.graphics.Path
{
	void moveTo(int x, int y)
	{
		// The float casts select the inherited method instead of recursing into this overload.
		moveTo((float) x, (float) y);
	}

	void lineTo(int x, int y)
	{
		lineTo((float) x, (float) y);
	}

	void curveTo(int x1, int y1, int x2, int y2, int x3, int y3)
	{
		cubicTo(x1, y1, x2, y2, x3, y3);
	}

	/** Puts the box around all points (control points included) into bounds. */
	void getBounds(Bounds bounds, boolean exact)
	{
		RectF r = new RectF();
		computeBounds(r, exact);
		bounds.set(r.left, r.top, r.right, r.bottom);
	}
}
