package unnamed;

/**
 * A map element's shape.
 */
public class ShapeElement extends ShapeBuffer {
}
