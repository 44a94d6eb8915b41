package unnamed;

/**
 * Base of the map's layers.
 */
public class BaseLayer {
}
