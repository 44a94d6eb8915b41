/*
 * Collects what the navigation code reads: the GPS fix, the shown track, the detail flag and a
 * ground scale derived from the map position. refresh redraws the map.
 */
package unnamed;

/**
 * Der Stand der Navigation: GPS-Position, angezeigter Track und die Karte.
 */
public class NavInfo {

	final MapView mapView;

	GpsFix fix;

	Track track;

	/** In der Detailansicht werden die PoIs nicht zu Clustern zusammengefasst. */
	boolean detailView;

	public NavInfo(MapView mapView) {
		this.mapView = mapView;
	}

	public GpsFix getFix() {
		return fix;
	}

	/** Meter je Bildpunkt der Karte. */
	public double getScale() {
		// Computed from the map position on every call, so it follows zoom changes.
		return ProjectionMath.groundScale(mapView.position);
	}

	public Track getTrack() {
		return track;
	}

	public boolean isDetailView() {
		return detailView;
	}

	/** Die GPS-Position, ohne sie die Mitte der Karte. */
	public GpsPosition getCurrentPosition() {
		// Falls back to the map centre while there is no fix.
		return fix != null ? fix : mapView.getCenter();
	}

	/** Zeichnet die Karte mit den neuen Daten. */
	public void refresh() {
		mapView.repaint();
	}
}
