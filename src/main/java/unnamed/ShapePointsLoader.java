/*
 * Stream task that parses the response as JSON. It passes route.shape.shapePoints, the value 5 and
 * the listener to RouteLoader.handleShapePoints.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

class ShapePointsLoader extends StreamTask {
	final RouteLoader owner;
	final StatisticResult listener;

	ShapePointsLoader(RouteLoader owner, String name, StatisticResult listener) {
		super(name);
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	protected void process(InputStream in, OutputStream out, Object param) {
		RouteLoader.handleShapePoints(new JsonMap(new JsonTokenizer(in)).getMap("route").getMap("shape").getArray(
				"shapePoints"), 5, listener);
	}
}
