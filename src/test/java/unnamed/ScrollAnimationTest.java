/*
 * Robolectric tests of ScrollAnimation driving a MapController stub that counts full paints and
 * overlay paints. The main looper's clock is advanced by hand, so frame-time thresholds are
 * crossed deterministically. The tests check drag redraw throttling, a fling settling back to
 * rest, the snap-or-flip choice at the end of a scroll, and the noAnimation setting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import android.os.Looper;
import wmdev.apps.navBrowser.NavBrowser;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class ScrollAnimationTest {

	int paints, overlays;
	/**
	 * 80 is the offset a flip lands on in endSnapsOrFlips; paint counts full redraws and
	 * paintOverlay counts drag frames.
	 */
	MapController host = new MapController(100, 50, 80) {
		public void paint(Painter g) { paints++; }
		public void paintOverlay(Painter g) { overlays++; }
	};
	ScrollAnimation anim = new ScrollAnimation(host, 0, 0, 100, 50, 10, 8);

	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Before
	public void start() {
		Robolectric.buildActivity(NavBrowser.class).setup();
	}

	@Test
	public void dragRedrawsAfter30msOr6px() {
		// The first drag after 100 ms draws at once; 3 px after 10 ms passes neither threshold
		// though the offset still moves; 7 px draws, and after 31 ms even 1 px draws, all without
		// a full paint.
		idle(100);
		anim.onDrag(10);
		assertEquals(1, overlays);
		idle(10);
		anim.onDrag(13); // 3 px, 10 ms
		assertEquals(1, overlays);
		assertEquals(13, host.offset);
		anim.onDrag(17); // 7 px from the last frame
		assertEquals(2, overlays);
		idle(31);
		anim.onDrag(18);
		assertEquals(3, overlays);
		assertEquals(0, paints);
	}

	@Test
	public void flingPastRestSettlesBackToZero() {
		// The fling leaves the offset at -40 and starts scrolling; 60 ms later it is halfway at
		// -20, and it then ends at 0 unflipped with a single full paint.
		host.offset = -40;
		anim.fling(100); // speed dropped: 40 px in 4 frames of 30 ms
		assertEquals(-40, host.offset);
		assertTrue(host.scrolling);
		idle(60);
		assertEquals(-20, host.offset);
		idle(100);
		assertEquals(0, host.offset);
		assertFalse(host.scrolling);
		assertFalse(host.flipped);
		assertEquals(1, paints); // the end
		assertTrue(host.repainted);
	}

	@Test
	public void endSnapsOrFlips() {
		// Small positive offsets (5, 3) flip to 80, while -3 snaps back to 0.
		host.offset = 5;
		anim.startFling();
		assertTrue(host.flipped);
		assertEquals(80, host.offset);
		host.offset = 3;
		anim.startFling();
		assertTrue(host.flipped);
		assertEquals(80, host.offset);
		host.offset = -3;
		anim.startFling();
		assertFalse(host.flipped);
		assertEquals(0, host.offset);
	}

	@Test
	public void noAnimationPaintsHostEachFrame() {
		// With noAnimation, the drag and the fling each paint the host directly, two paints, and
		// leave nothing pending.
		Navigator.getSettings().put("noAnimation", "true");
		anim.onDrag(10);
		anim.startFling();
		assertEquals(2, paints); // both frames, not the end
		assertFalse(anim.needsRepaint);
		assertTrue(host.repainted);
	}
}
