/*
 * Holds one gradient from SVG defs; offsets and colors are filled in pairs, so the same index
 * gives one stop.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A linear or radial gradient read from SVG defs: its geometry and its stops, offsets (Float)
 * and ARGB colours (Integer) by index.
 */
class GradientSpec
{
	String id;
	String href;
	boolean linear;
	Float x1, y1, x2, y2;
	Float cx, cy, r;
	ArrayList offsets = new ArrayList();
	ArrayList colors = new ArrayList();

	/** The gradient that refers to this one by href, given this one's stops when it has none. */
	GradientSpec inheritFrom(GradientSpec referring)
	{
		// Only a gradient without stops takes them over, and geometry is never copied; the
		// referring spec is changed in place and returned.
		if (referring.offsets.isEmpty()) {
			referring.offsets.addAll(offsets);
			referring.colors.addAll(colors);
		}
		return referring;
	}
}
