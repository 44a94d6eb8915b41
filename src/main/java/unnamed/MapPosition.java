/*
 * Plain mutable holder for the map centre and zoom, whose fields MapView reads and writes
 * directly.
 */
package unnamed;

/**
 * Position on the map: x and y in 0..1 of the Mercator square, zoom level and scale (2^zoom
 * for whole levels).
 */
public class MapPosition {

	public double x;
	public double y;
	public int zoomLevel;
	public double scale = 1;
}
