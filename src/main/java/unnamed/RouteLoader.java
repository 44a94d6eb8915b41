/*
 * Turns a flat JSON list of coordinates into GeoPoints on a route.
 */
package unnamed;

/**
 * Loads a route's data into its StatisticResult.
 */
class RouteLoader {

	/**
	 * Adds the points of a flat lat,lng,lat,lng,... array to the route, each coordinate rounded to
	 * the given number of decimal places.
	 */
	static void handleShapePoints(JsonList shapePoints, int precision, StatisticResult route) {
		double scale = Math.pow(10, precision);
		// Values come in pairs of latitude then longitude, and an odd trailing value is dropped.
		// With precision 2, 48.137 becomes 48.14.
		for (int i = 0; i + 1 < shapePoints.size(); i += 2) {
			Coordinate2D c = new Coordinate2D();
			c.valueY = Math.round(((Number) shapePoints.get(i)).doubleValue() * scale) / scale;
			c.valueX = Math.round(((Number) shapePoints.get(i + 1)).doubleValue() * scale) / scale;
			route.points.addElement(new GeoPoint(c));
		}
	}
}
