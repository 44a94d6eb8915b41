/*
 * Base for receivers of tile updates: subclasses handle onTileUpdate and keep the layer's content
 * in an atomic reference that other threads can read.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Receives the tile updates of a layer and keeps what the layer shows.
 */
public abstract class LayerListener {

	/** What the layer draws. */
	public final AtomicReference content = new AtomicReference();
	public final ViewState viewState = new ViewState();
	/** Run on each repaint. */
	public Runnable redraw;

	public abstract void onTileUpdate(TileUpdate tileUpdate);

	public void repaint() {
		// Without a redraw hook, repaint does nothing.
		if (redraw != null)
			redraw.run();
	}
}
