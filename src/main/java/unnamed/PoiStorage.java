package unnamed;

/**
 * Die Ablage der POIs; origin ist ihr Bezugspunkt (Start einer Navigation).
 */
public class PoiStorage {

    GeoPoint origin;

    public GeoPoint getOrigin() {
        return origin;
    }
}
