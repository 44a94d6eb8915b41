/*
 * Callback interface that receives each new GeoPoint position.
 */
package unnamed;

/**
 * Hört neue Positionen.
 */
public interface PositionListener {

    void onPositionChanged(GeoPoint position);
}
