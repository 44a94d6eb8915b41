package unnamed;

import java.util.ArrayList;

/**
 * Die POIs und Cluster eines Rasters.
 */
public class PoiStore extends ArrayList {
}
