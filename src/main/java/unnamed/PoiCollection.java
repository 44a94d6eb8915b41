/*
 * Keeps POIs in a PoiList that add appends to and getList returns directly.
 */
package unnamed;

/**
 * Eine Sammlung von PoIs.
 */
public class PoiCollection {

	PoiList list = new PoiList();

	public void add(Poi poi) {
		list.add(poi);
	}

	public PoiList getList() {
		return list;
	}
}
