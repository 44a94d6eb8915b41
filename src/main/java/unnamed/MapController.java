/*
 * Paints a full-size background, then a second full-size rectangle shifted right by offset, so the
 * pane moves while the background stays. offset, dragOrigin and the flags are only stored here,
 * and paint draws both layers while paintOverlay redraws just the pane.
 */
package unnamed;

/**
 * A pane of the map host that slides horizontally by offset px: at rest at 0, or at maxOffset
 * when flipped. dragOrigin is the x where a drag began.
 */
class MapController
{
	final int width;
	final int height;
	int maxOffset;
	int offset;
	int dragOrigin;
	boolean flipped;
	boolean scrolling;
	boolean repainted;

	MapController(int width, int height, int maxOffset)
	{
		this.width = width;
		this.height = height;
		this.maxOffset = maxOffset;
	}

	/** The map, then the pane over it. */
	public void paint(Painter g)
	{
		g.setColor(0xd0e8c0);
		g.fillRect(0, 0, width, height);
		// Background first, so the pane paints over it.
		paintOverlay(g);
	}

	/** The pane at its offset. */
	public void paintOverlay(Painter g)
	{
		g.setColor(0x305080);
		// The pane starts at offset, so offset 50 leaves x 0 to 49 showing the background and
		// offset 0 covers it all.
		g.fillRect(offset, 0, width, height);
	}

	/** Whether the image painted into holds the host's current picture. */
	public void setRepainted(boolean repainted)
	{
		this.repainted = repainted;
	}
}
