/*
 * Mutable pair of double coordinates with a space-separated text form.
 */
package unnamed;

/**
 * Zweidimensionaler Vektor.
 * Beinhaltet x- und y-Koordinate als double.
 */
public class Coordinate2D {

	// Double-Koordinaten
	public double valueX, valueY;

	/**
	 * Informationen als String zurückgeben.
	 * @return Koordinaten-Werte als Text (x y)
	 */
	@Override
	public String toString() {
		// Example: x=1.5, y=2.0 gives "1.5 2.0".
		return this.valueX + " " + this.valueY;
	}

}
