/*
 * Holds a tile layer's loader and its tile size, which starts at the 512-pixel TileGeometry.SIZE.
 */
package unnamed;

/**
 * Map layer made of tiles.
 */
public class TileLayer {

	public TileLoader loader;
	public int tileSize = TileGeometry.SIZE;
}
