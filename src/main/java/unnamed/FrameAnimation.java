/*
 * Drives the frames through run: the first call after a stop goes through beginFrame, later calls
 * reuse the image's painter, and both paint the snapshot. setTarget fixes how many frames reach
 * the target and when timing starts. getProgress derives the progress from the clock, not from
 * frames painted, so late frames do not slow the animation. In phase 2, run posts itself to the
 * main-thread handler until progress reaches 1, then calls end and runs its result at once.
 * onRelease flags the snapshot for renewal at the next beginFrame.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Frame animation over the rectangle x1,y1 - x2,y2: frames are painted into an image of the
 * rectangle, one every frameDelay ms. Phase 1 follows the finger (each run() paints a frame),
 * phase 2 runs alone until the target distance is covered, phase 3 has ended. While animating,
 * a frame shows the snapshot taken at the start instead of a full repaint.
 */
class FrameAnimation implements Runnable
{
	final int x1, y1, x2, y2;
	final int frameDelay; // ms per frame
	final int speed;      // px per frame
	final int steps;      // at most this many frames to the target
	boolean centered;     // the snapshot is drawn at the middle of the image, else at its corner
	boolean active;       // frames run on their own
	boolean clearImages;  // the next start takes a new snapshot
	boolean needsRepaint; // the view has to repaint after the animation
	int phase;
	private Surface image;
	private Surface snapshot;
	private boolean begun;
	private int frames;
	private long start;
	/**
	 * Bound to the main looper, so posted frames always run on the UI thread, whichever thread ran
	 * the first one.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public FrameAnimation(int x1, int y1, int x2, int y2,
		int frameDelay, int speed, int steps, boolean centered)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.frameDelay = frameDelay;
		// At least 1, so the division in setTarget never divides by zero.
		this.speed = Math.max(1, speed);
		this.steps = steps;
		this.centered = centered;
	}

	/**
	 * Uptime does not jump when the wall clock is changed, so elapsed times stay consistent.
	 */
	long now()
	{
		return SystemClock.uptimeMillis();
	}

	/** The target distance in px, covered from now on in the given phase. */
	public void setTarget(int distance, int phase)
	{
		this.phase = phase;
		// Rounds up, then caps. Example: distance 100, speed 30 gives (100 + 29) / 30 = 4 frames;
		// with steps 3 it is 3. A distance of 0 gives 0 frames, so progress is 1 at once.
		frames = Math.min(steps, (distance + speed - 1) / speed);
		start = now();
		active = true;
	}

	/** 0 to 1: the part of the way to the target covered so far. */
	public double getProgress()
	{
		// Phases 0 and 1 follow the finger, so they have no progress toward a target.
		if (phase < 2) {
			return 0;
		}
		long duration = (long) frames * frameDelay;
		// Example: 4 frames at 20 ms take 80 ms, so 40 ms after setTarget the progress is 0.5; the
		// value never exceeds 1.
		return phase == 3 || duration <= 0 ? 1 : Math.min(1, (now() - start) / (double) duration);
	}

	/** Paints one frame; in phase 2 schedules the next one or ends. */
	public void run()
	{
		Painter g;
		// begun stays true until end, so later calls skip the snapshot step.
		if (!begun) {
			begun = true;
			g = beginFrame();
		} else {
			g = getPainter();
		}
		paintFrame(g);
		if (phase == 2 && active) {
			// Removes any pending frame before posting another, so at most one frame is ever
			// queued, even when run is also called directly.
			handler.removeCallbacks(this);
			if (getProgress() >= 1) {
				// end has already stopped the frames and set phase 3; its result is run right away
				// to paint the final state.
				Runnable r = end();
				if (r != null) {
					r.run();
				}
			} else {
				handler.postDelayed(this, frameDelay);
			}
		}
	}

	/** Starts a run of frames: the image to paint into, and a snapshot of what it shows. */
	public Painter beginFrame()
	{
		// The image exists after this line, since creating the painter also creates the image.
		Painter g = image == null ? createPainter(x2 - x1, y2 - y1) : getPainter();
		if (snapshot == null || clearImages) {
			// An immutable ARGB_8888 copy, so later painting into the image does not change what
			// the frames show.
			snapshot = new Surface(image.bitmap.copy(Bitmap.Config.ARGB_8888, false));
			clearImages = false;
		}
		// A running phase 2 is kept; only a new start or a start after an end moves to phase 1.
		if (phase == 0 || phase == 3) {
			phase = 1;
		}
		needsRepaint = false;
		return g;
	}

	public Painter getPainter()
	{
		return image == null ? createPainter(x2 - x1, y2 - y1) : image.getPainter();
	}

	public Painter createPainter(int width, int height)
	{
		// At least 1 px in each direction, so an empty or inverted rectangle still gives an image.
		image = Surface.create(Math.max(1, width), Math.max(1, height));
		return image.getPainter();
	}

	public void paintFrame(Painter g)
	{
		// Until beginFrame has taken a snapshot, a frame paints nothing.
		if (snapshot != null) {
			if (centered) {
				g.drawImage(snapshot, image.getWidth() / 2, image.getHeight() / 2, 3);
			} else {
				g.drawImage(snapshot, 0, 0, 20);
			}
		}
	}

	/**
	 * Empty here; end's result passes null when no image was ever created, so an override must
	 * handle a null painter.
	 */
	public void paintEnd(Painter g)
	{
	}

	/** Whether the frames showed a snapshot, so that the view repaints at the end. */
	protected boolean isRepaintNeeded()
	{
		// Always true here; subclasses may override it to skip the final repaint.
		return true;
	}

	/** Stops the frames; the result paints the end once the caller has run it. */
	public Runnable end()
	{
		handler.removeCallbacks(this);
		phase = 3;
		active = false;
		// Cleared so the next run starts again with beginFrame, which renews the snapshot if
		// onRelease flagged it.
		begun = false;
		needsRepaint = isRepaintNeeded();
		return new Runnable() {
			public void run()
			{
				paintEnd(image != null ? getPainter() : null);
			}
		};
	}

	/** The finger is lifted: the view repaints and the snapshot is dropped. */
	public boolean onRelease()
	{
		// During phase 2 the frames run on, so releasing the finger asks for no repaint yet.
		needsRepaint = phase != 2 && isRepaintNeeded();
		// Only marks the snapshot; the actual copy happens at the next beginFrame.
		clearImages = true;
		return needsRepaint;
	}
}
