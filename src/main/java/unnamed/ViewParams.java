/*
 * Per-frame parameters held in final fields, so callers update the matrix, position and bounds in
 * place rather than replacing them.
 */
package unnamed;

import android.graphics.Rect;

/**
 * What a frame is drawn for: the projection matrix, the map position and the visible area.
 */
public class ViewParams {

	public final GLMatrix matrix = new GLMatrix();
	public final MapPosition position = new MapPosition();
	private final Rect bounds = new Rect();

	public Rect getBounds() {
		return bounds;
	}
}
