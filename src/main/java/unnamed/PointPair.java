/*
 * Geometry holding references to a start point and an end point.
 */
package unnamed;

public class PointPair extends Geometry {

	public PointPair(Point start, Point end) {
		super();
		this.start = start;
		this.end = end;
	}
	
	
	private Point start;
	private Point end;
}
