/*
 * A single-method callback; implementations must accept a null point.
 */
package unnamed;

/**
 * Rückruf eines Dialogs mit dem gewählten Punkt (null, wenn keiner gewählt wurde).
 */
public interface DialogCallback {

    void call(GeoPoint point);
}
