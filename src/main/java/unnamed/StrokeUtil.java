/*
 * Sets a painter's stroke width, passing the int width on unchanged.
 */
package unnamed;

/**
 * Linienbreite eines Painters.
 */
public class StrokeUtil {

	public static void setWidth(Painter pn, int width) {
		pn.setStrokeWidth(width);
	}
}
