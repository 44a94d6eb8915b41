/*
 * Plain data holder for polygon rings: two public arrays with no logic.
 */
package unnamed;

/**
 * Polygon rings: points holds x,y pairs; index the coordinate count of each ring, 0 ending a
 * polygon and a negative entry the list.
 */
public class ShapeBuffer {

	public float[] points;
	public short[] index;
}
