/*
 * Data holder for a marker. locations starts as an empty array, so getLocations gives an empty
 * array until other locations are set.
 */
package unnamed;

/**
 * Eine Markierung auf der Karte: ihre Orte, Größe in Bildpunkten, Füllung und Rand (null ohne).
 */
public class MarkerModel {

	Location[] locations = new Location[0];

	public int width;

	public int height;

	public MarkerStyle fill;

	public MarkerStyle stroke;

	public Location[] getLocations() {
		return locations;
	}
}
