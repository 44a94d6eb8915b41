/*
 * Collects the waypoints of a recorded track. addPoi and collectPois lock the instance, so copying
 * into a PoiResult never overlaps an add.
 */
package unnamed;

/**
 * Ein aufgezeichneter Track mit seinen Wegpunkten.
 */
public class TrackStat {

	private final ObjectList waypoints = new ObjectList();

	public synchronized void addPoi(Poi poi) {
		waypoints.add(poi);
	}

	public synchronized void collectPois(PoiResult result) {
		for (int i = 0; i < waypoints.size(); i++) {
			result.add((Poi) waypoints.get(i));
		}
	}

	public int getWaypointCount() {
		return waypoints.size();
	}

	public ObjectList getWaypoints() {
		return waypoints;
	}
}
