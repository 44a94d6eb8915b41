/*
 * Adds pixel placement to the collection: addToIndex stores each POI's map-view pixel position in
 * its PoiPosition, and clear puts in a fresh list.
 */
package unnamed;

/**
 * Die PoIs, die die Karte zeigt, mit ihrer Lage auf der Karte.
 */
public class PoiResult extends PoiCollection {

	/** Trägt die Bildpunkt-Lage des PoI auf der Karte ein. */
	public void addToIndex(Poi poi) {
		PoiPosition p = ((PoiItem) poi).getPosition();
		// The cast requires every Poi passed in to be a PoiItem.
		int[] xy = App.getCore().getMapView().toPixels(p.getLocation(), new int[2]);
		p.x = xy[0];
		p.y = xy[1];
	}

	/** Beginnt eine neue Liste, damit die Anzeige den Wechsel bemerkt. */
	public void clear() {
		list = new PoiList();
	}

	public ObjectList getPois() {
		return list;
	}

	public void setFix(GpsFix fix) {
	}
}
