package unnamed;

/**
 * Geometry of a map tile.
 */
public class TileGeometry {

	/** Edge length of a tile in pixels. */
	public static final int SIZE = 512;
}
