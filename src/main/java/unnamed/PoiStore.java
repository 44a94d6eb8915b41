package unnamed;

/**
 * Die POIs und Cluster eines Rasters.
 */
public class PoiStore extends ObjectList {
}
