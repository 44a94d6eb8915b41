/*
 * Pairs loaded tile images with the view parameters they belong to.
 */
package unnamed;

/**
 * Tile images loaded for a view.
 */
public class TileSet {

	public Object images;
	public ViewParams view;
}
