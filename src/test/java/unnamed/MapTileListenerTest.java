/*
 * Checks that MapTileListener starts a tile load only when the visible tile changes. Once the
 * TileLoader's Callable has produced a TileSet, the listener copies its images and view bounds and
 * calls redraw. loads is volatile because the Callable runs on another thread; waitForLoads polls
 * for up to 2 s.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Callable;

import org.junit.Test;

public class MapTileListenerTest {

	volatile int loads;
	int repaints;

	void waitForLoads(int n) throws InterruptedException {
		for (int i = 0; i < 100 && loads < n; i++)
			Thread.sleep(20);
	}

	TileUpdate at(double x, double y, int zoom) {
		MapPosition p = new MapPosition();
		p.x = x;
		p.y = y;
		p.zoomLevel = zoom;
		return new TileUpdate(p);
	}

	@Test
	public void loadsOnNewTileAndRedrawsLatestSet() throws Exception {
		final TileSet set = new TileSet();
		set.images = "images";
		set.view = new ViewParams();
		set.view.getBounds().set(1, 2, 3, 4);
		TileLayer layer = new TileLayer();
		layer.loader = new TileLoader(new Callable() {
			public Object call() {
				loads++;
				return set;
			}
		});
		MapTileListener listener = new MapTileListener(layer);
		listener.redraw = new Runnable() {
			public void run() {
				repaints++;
			}
		};
		// The first update starts a load, and nothing is redrawn until the result exists.
		listener.onTileUpdate(at(0.5, 0.5, 3));
		assertEquals(0, repaints); // nothing loaded yet
		for (int i = 0; i < 100 && layer.loader.getResult() == null; i++)
			Thread.sleep(20);
		// At zoom 3, x 0.5 and 0.51 map to 4.0 and 4.08 of 8 columns, so no new load starts, but
		// the finished result is applied and drawn once.
		listener.onTileUpdate(at(0.51, 0.5, 3)); // same column 4 of 8
		assertSame("images", listener.content.get());
		assertEquals(set.view.getBounds(), listener.viewState.bounds);
		assertEquals(1, repaints);
		// The zoom change and then the move to y 0.6 each select a new tile, bringing the load
		// count to 3.
		listener.onTileUpdate(at(0.51, 0.5, 4));
		listener.onTileUpdate(at(0.51, 0.6, 4));
		waitForLoads(3);
		Thread.sleep(200); // a load for the unchanged tile would have come before these two
		assertEquals(3, loads);
	}
}
