package unnamed;

/**
 * Base of the map's geometries.
 */
public abstract class Geometry {
}
