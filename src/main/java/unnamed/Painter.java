/*
 * Wraps a Canvas over a Surface's bitmap and one shared anti-aliased Paint. Each draw call
 * switches that Paint to fill or stroke style just before use, so colour, alpha and stroke width
 * persist between calls while the style never does.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws on a Surface with android.graphics. Colours are RGB as in MIDP's Graphics, the alpha is set
 * apart; fill* methods fill a shape, draw* and stroke* methods draw its outline.
 */
public class Painter
{
	private final Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Painter(Surface surface)
	{
		canvas = new Canvas(surface.bitmap);
	}

	/** Sets the RGB colour (the top byte is ignored) and keeps the alpha. */
	public void setColor(int rgb)
	{
		// Builds the ARGB value from the current alpha in the top byte and the low 24 bits of rgb,
		// so setColor(0xff0000) after setAlpha(128) gives 0x80ff0000.
		paint.setColor(paint.getAlpha() << 24 | rgb & 0xffffff);
	}

	public void setColor(int red, int green, int blue)
	{
		setColor(red << 16 | green << 8 | blue);
	}

	public void setAlpha(int alpha)
	{
		paint.setAlpha(alpha);
	}

	/** Scales all following drawing by the factor, replacing an earlier scale. */
	public void setScale(float scale)
	{
		Matrix m = new Matrix();
		m.setScale(scale, scale);
		// setMatrix replaces the canvas matrix instead of multiplying it, so setScale(2) followed
		// by setScale(3) draws at 3, not 6.
		canvas.setMatrix(m);
	}

	public void setStrokeWidth(float width)
	{
		paint.setStrokeWidth(width);
	}

	/**
	 * fill and stroke change the style of the shared paint and return it, so every drawing call
	 * sets its own style right before drawing.
	 */
	private Paint fill()
	{
		paint.setStyle(Paint.Style.FILL);
		return paint;
	}

	private Paint stroke()
	{
		paint.setStyle(Paint.Style.STROKE);
		return paint;
	}

	public void fillRect(int x, int y, int width, int height)
	{
		canvas.drawRect(x, y, x + width, y + height, fill());
	}

	public void strokeRect(int x, int y, int width, int height)
	{
		canvas.drawRect(x, y, x + width, y + height, stroke());
	}

	public void strokeLine(int x1, int y1, int x2, int y2)
	{
		canvas.drawLine(x1, y1, x2, y2, stroke());
	}

	public void fillCircle(int cx, int cy, int r)
	{
		canvas.drawCircle(cx, cy, r, fill());
	}

	public void drawCircle(int cx, int cy, int r)
	{
		canvas.drawCircle(cx, cy, r, stroke());
	}

	public void fillEllipse(Bounds b)
	{
		canvas.drawOval(new RectF(b.minX, b.minY, b.maxX, b.maxY), fill());
	}

	public void drawEllipse(Bounds b)
	{
		canvas.drawOval(new RectF(b.minX, b.minY, b.maxX, b.maxY), stroke());
	}

	/** A marker shape: the oval in the box x, y, width, height. */
	public void fillShape(int x, int y, int width, int height)
	{
		canvas.drawOval(new RectF(x, y, x + width, y + height), fill());
	}

	public void drawShape(int x, int y, int width, int height)
	{
		canvas.drawOval(new RectF(x, y, x + width, y + height), stroke());
	}

	public void fillPath(Path path)
	{
		canvas.drawPath(path, fill());
	}

	public void strokePath(Path path)
	{
		canvas.drawPath(path, stroke());
	}

	/** Draws the image with its anchor point (MIDP: 1 HCENTER, 2 VCENTER, 8 RIGHT, 32 BOTTOM, 20 TOP|LEFT) at x, y. */
	public void drawImage(Surface image, int x, int y, int anchor)
	{
		// Moves the anchor point to the top-left corner. For a 40x20 image at x=100 with anchor
		// 1|2, x becomes 80 and y drops by 10; with none of the flags, x, y is already the
		// top-left.
		if ((anchor & 1) != 0) x -= image.getWidth() / 2;
		if ((anchor & 8) != 0) x -= image.getWidth();
		if ((anchor & 2) != 0) y -= image.getHeight() / 2;
		if ((anchor & 32) != 0) y -= image.getHeight();
		// With no paint, the colour and alpha set on this painter don't affect the bitmap.
		canvas.drawBitmap(image.bitmap, x, y, null);
	}
}
