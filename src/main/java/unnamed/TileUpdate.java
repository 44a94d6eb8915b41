/*
 * Immutable message carrying the map position a tile update is for.
 */
package unnamed;

/**
 * The map moved to a position.
 */
public class TileUpdate {

	public final MapPosition position;

	public TileUpdate(MapPosition position) {
		this.position = position;
	}
}
