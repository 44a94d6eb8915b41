/*
 * On each Android fix, stores the location as the controller's fix and then lets the tracker
 * process its current update.
 */
package unnamed;

/**
 * Gibt die Standorte von Android an den Tracker weiter.
 */
public class TrackerLocationListener extends LocationListenerBase {

    final LocationTracker tracker;

    public TrackerLocationListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void dispatch(LocationController controller, ExtendedLocation loc) {
        controller.fix = loc;
        tracker.update(tracker.getCurrentUpdate());
    }
}
