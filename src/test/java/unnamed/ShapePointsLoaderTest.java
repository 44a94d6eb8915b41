/*
 * Checks that ShapePointsLoader reads the flat shapePoints array of a route JSON stream as
 * alternating latitude and longitude values. It adds one point per pair to the given
 * StatisticResult and rounds each coordinate to five decimals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class ShapePointsLoaderTest {

	@Test
	public void addsLatLngPairsRoundedToFiveDecimals() throws Exception {
		// The four numbers form two pairs. For example, 48.137154 becomes 48.13715, and the
		// integer 49 becomes 49.0.
		String json = "{\"info\":{},\"route\":{\"shape\":{\"shapePoints\":[48.137154,11.576124,49,12.5]}}}";
		StatisticResult route = new StatisticResult();
		new ShapePointsLoader(new RouteLoader(), "shape", route)
				.process(new ByteArrayInputStream(json.getBytes("UTF-8")), null, null);
		assertEquals(2, route.points.size());
		assertEquals(48.13715, route.getPoint(0).getLatitude(), 1e-9);
		assertEquals(11.57612, route.getPoint(0).getLongitude(), 1e-9);
		assertEquals(49.0, route.getPoint(1).getLatitude(), 1e-9);
		assertEquals(12.5, route.getPoint(1).getLongitude(), 1e-9);
	}
}
