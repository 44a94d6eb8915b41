/*
 * Holds the area covered by the displayed track.
 */
package unnamed;

/**
 * Der angezeigte Track: sein Gebiet (x Länge, y Breite in Grad).
 */
public class Track {

	Bounds bounds;

	public Track(Bounds bounds) {
		this.bounds = bounds;
	}
}
