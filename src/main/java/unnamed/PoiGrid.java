/*
 * Sorts PoiItems into square cells keyed "row:column", with row and column the floored latitude
 * and longitude divided by cellSize, and mirrors every item in a PoiStore. findNear scans only the
 * 3x3 block of cells around an item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Raster quadratischer Zellen (Kantenlaenge in Grad) ueber die Positionen der POIs.
 */
public class PoiGrid {

	private double cellSize;

	private HashMap cells = new HashMap();

	private PoiStore store = new PoiStore();

	public PoiGrid(double cellSize) {
		this.cellSize = cellSize;
	}

	public void setCellSize(double cellSize) {
		// Changing the size clears everything, because the existing keys were computed with the
		// old size.
		reset();
		this.cellSize = cellSize;
	}

	public void reset() {
		cells.clear();
		store.clear();
	}

	public PoiStore getStore() {
		return store;
	}

	public void add(PoiItem item) {
		String key = cellKey(row(item), column(item));
		ArrayList cell = (ArrayList) cells.get(key);
		if (cell == null) {
			cell = new ArrayList();
			cells.put(key, cell);
		}
		cell.add(item);
		store.add(item);
	}

	public void remove(PoiItem item) {
		ArrayList cell = (ArrayList) cells.get(cellKey(row(item), column(item)));
		if (cell != null) {
			cell.remove(item);
		}
		store.remove(item);
	}

	/**
	 * Sucht in der Zelle des Elements und den Nachbarzellen zuerst ein Element mit derselben Id,
	 * beim Clustern sonst das naechste, das in beiden Richtungen hoechstens distance entfernt ist.
	 */
	public PoiItem findNear(PoiItem item, double distance, boolean clustering) {
		PoiItem nearest = null;
		double best = distance;
		long row = row(item);
		long column = column(item);
		// Scans the item's cell and its eight neighbours; with cellSize 0.1 and latitude 47.25,
		// rows 471 to 473 are checked.
		for (long r = row - 1; r <= row + 1; r++) {
			for (long c = column - 1; c <= column + 1; c++) {
				ArrayList cell = (ArrayList) cells.get(cellKey(r, c));
				if (cell == null) {
					continue;
				}
				for (Iterator i = cell.iterator(); i.hasNext();) {
					PoiItem other = (PoiItem) i.next();
					// A matching id returns at once, even when not clustering and at any distance.
					if (other.getId().equals(item.getId())) {
						return other;
					}
					// The distance is the larger of the two coordinate differences in degrees, not
					// a distance in metres.
					double d = Math.max(Math.abs(latitude(other) - latitude(item)),
							Math.abs(longitude(other) - longitude(item)));
					// Ties go to the item found later, because d equal to best still replaces the
					// current nearest.
					if (clustering && d <= best) {
						best = d;
						nearest = other;
					}
				}
			}
		}
		return nearest;
	}

	private static String cellKey(long row, long column) {
		return row + ":" + column;
	}

	private long row(PoiItem item) {
		return (long) Math.floor(latitude(item) / cellSize);
	}

	private long column(PoiItem item) {
		return (long) Math.floor(longitude(item) / cellSize);
	}

	private static double latitude(PoiItem item) {
		return item.getPosition().getLocation().getLatitude();
	}

	private static double longitude(PoiItem item) {
		return item.getPosition().getLocation().getLongitude();
	}
}
