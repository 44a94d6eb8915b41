/*
 * Animates scrolling of a MapController's view, writing the position into the host's offset and
 * flipped fields. beginFrame reads the no-animation setting; with animation off, frames repaint
 * the host directly. onDrag moves the offset on every call but advances the animation only after
 * 30 ms or a 6-pixel move. fling installs a ScrollState from which each frame reads the offset by
 * progress. end snaps the offset to 0 when unflipped or maxOffset when flipped, first toggling
 * flipped when the offset has the opposite sign.
 */
package unnamed;

/**
 * ScrollAnimation -- scroll animation driven by a MapController.
 */
class ScrollAnimation extends FrameAnimation
{
	private MapController host;
	private boolean animating = true;
	private ScrollState state;
	private long lastUpdateTime;
	private int lastPosition;

	/**
	 * Constructor with an optional scroll state.
	 */
	public ScrollAnimation(MapController host,
		int x1, int y1, int x2, int y2,
		int speed, int steps, ScrollState state)
	{
		super(x1, y1, x2, y2,
			Platform.getInstance().hasCapability(16) ? 15 : 30,
			speed, steps,
			true);
		this.state = state;
		this.host = host;
		centered = false;
	}

	/**
	 * Constructor without a scroll state.
	 */
	public ScrollAnimation(MapController host,
		int x1, int y1, int x2, int y2,
		int speed, int steps)
	{
		this(host, x1, y1, x2, y2, speed, steps, null);
	}

	@Override
	public void paintFrame(Painter g)
	{
		if (animating) {
			super.paintFrame(g);
		} else {
			host.paint(g);
		}
		if (state != null) {
			double progress = getProgress();
			host.offset = state.valueAt(progress);
		}
		host.paintOverlay(g); // post-painting
	}

	@Override
	public void paintEnd(Painter g) {
		if (animating && g != null) {
			host.paint(g);
		}
		host.setRepainted(true);
	}

	@Override
	public Painter beginFrame()
	{
		animating = !Navigator.getSettings().noAnimation.isSet();
		host.scrolling = true;
		return super.beginFrame();
	}

	@Override
	public Painter getPainter()
	{
		Painter g = super.getPainter();
		host.setRepainted(false);
		return g;
	}

	@Override
	public Painter createPainter(int width, int height)
	{
		Painter g = super.createPainter(width, height);
		host.setRepainted(false);
		return g;
	}

	@Override
	protected boolean isRepaintNeeded()
	{
		return animating;
	}

	@Override
	public Runnable end()
	{
		Runnable r = super.end();
		host.scrolling = false;
		if (host.offset <= 0 && !host.flipped) {
			host.offset = 0;
		} else if (host.offset >= 0 && host.flipped) {
			host.offset = host.maxOffset;
		} else {
			host.flipped = !host.flipped;
			host.offset = host.flipped ? host.maxOffset : 0;
		}
		return r;
	}

	@Override
	public boolean onRelease()
	{
		if (phase == 3) {
			super.onRelease(); // result ignored
			needsRepaint = true;
			clearImages = false;
			return true;
		} else {
			return super.onRelease();
		}
	}

	public void onDrag(int x)
	{
		long time = now();
		host.offset = x - host.dragOrigin;
		int delta = x - lastPosition;
		// Comparing the squared delta with 36 avoids a square root: a 7 px move gives 49 and runs
		// at once, while a 5 px move gives 25 and waits for the 30 ms gap.
		if (time - lastUpdateTime > 30L ||
		    delta * delta > 36 /*6px*/) {
			lastUpdateTime = time;
			lastPosition = x;
			run();
		}
	}

	public void startFling()
	{
		phase = 2;
		active = true;
		run();
	}

	public void fling(int flingSpeed)
	{
		int offset = host.offset;
		// A fling starting past the resting edge (negative offset while unflipped, positive while
		// flipped) loses its speed, so the state only settles from the current offset.
		if ((offset < 0 && !host.flipped) ||
		    (offset > 0 &&  host.flipped)) {
			flingSpeed = 0;
			offset = host.offset;
		}
		state = new ScrollState(offset, flingSpeed);
		setTarget(Math.abs(flingSpeed - offset), 2);
		run();
	}
}
