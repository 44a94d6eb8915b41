/*
 * Computes meters per map pixel from a Mercator position and its scale.
 */
package unnamed;

/**
 * Mercator projection.
 */
public class ProjectionMath {

	static final double EARTH_CIRCUMFERENCE = 40075016.686;

	/**
	 * Meters per pixel at the position.
	 */
	public static float groundScale(MapPosition pos) {
		// Inverse Mercator: y of 0.5 maps to latitude 0, where cos is 1.
		double latitude = Math.atan(Math.sinh(Math.PI * (1 - 2 * pos.y)));
		return (float) (Math.cos(latitude) * EARTH_CIRCUMFERENCE / (TileGeometry.SIZE * pos.scale));
	}
}
