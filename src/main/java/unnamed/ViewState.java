/*
 * Mutable view state of a layer; update copies the given rectangle's values into its own bounds,
 * so later changes to the argument do not affect it.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Zoom level, tile size and covered area of a layer's view.
 */
public class ViewState {

	public int zoomLevel;
	public int tileSize;
	public final Rect bounds = new Rect();

	public void set(int zoomLevel, int tileSize) {
		this.zoomLevel = zoomLevel;
		this.tileSize = tileSize;
	}

	public void update(Rect bounds) {
		this.bounds.set(bounds);
	}
}
