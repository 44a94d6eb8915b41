package unnamed;

/**
 * A point of a geometry.
 */
public class Point {
}
