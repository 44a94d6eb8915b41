/*
 * Wraps an Android Bitmap, exposing its size and one lazily created Painter that draws into it.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * An image that can be drawn into, held in an android.graphics.Bitmap.
 */
public class Surface
{
	final Bitmap bitmap;
	private Painter painter;

	Surface(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	/** A new transparent image of the given size. */
	public static Surface create(int width, int height)
	{
		// ARGB_8888 keeps an alpha channel, and a new bitmap starts fully transparent.
		return new Surface(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}

	public int getWidth()
	{
		return bitmap.getWidth();
	}

	public int getHeight()
	{
		return bitmap.getHeight();
	}

	/** The painter that draws into this image; always the same one. */
	public Painter getPainter()
	{
		// Created on first use and then cached, so all callers share one painter and its state.
		if (painter == null) {
			painter = new Painter(this);
		}
		return painter;
	}
}
