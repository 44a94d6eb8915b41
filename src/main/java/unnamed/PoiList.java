package unnamed;

/**
 * Die PoIs einer Sammlung.
 */
public class PoiList extends ObjectList {
}
