/*
 * Checks the three ways a BitmapTexture is built: from a size, from an encoded PNG stream and from
 * an existing bitmap. It also records the GL calls that upload makes and checks that dispose
 * recycles the bitmap the texture was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapTextureTest {

	@Test
	public void texturesFromStreamSizeAndBitmap() {
		BitmapTexture sized = new BitmapTexture(3, 2, 4);
		assertEquals(3, sized.getWidth());
		assertEquals(2, sized.getHeight());
		sized.clear(0xff00ff00);
		assertEquals(0xff00ff00, sized.bitmap.getPixel(2, 1));

		// Encoding the filled 3x2 bitmap as PNG and reading it back proves that the stream
		// constructor decodes both the size and the pixels.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		sized.bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		BitmapTexture read = new BitmapTexture(new ByteArrayInputStream(png.toByteArray()));
		assertEquals(3, read.getWidth());
		assertEquals(0xff00ff00, read.bitmap.getPixel(0, 0));

		List<String> calls = RecordingGL.install();
		BitmapTexture given = new BitmapTexture(sized.bitmap);
		// The first upload, with false, must define the texture with texImage2D; the second, with
		// true, only replaces its pixels with texSubImage2D, and each one reads format and type
		// from the bitmap first.
		given.upload(false);
		given.upload(true);
		String b = sized.bitmap.toString();
		assertEquals("[getInternalFormat[" + b + "], getType[" + b + "], texImage2D[3553, 0, 1, " + b + ", 2, 0], "
				+ "getInternalFormat[" + b + "], getType[" + b + "], texSubImage2D[3553, 0, 0, 0, " + b + ", 4, 5]]",
				calls.toString());
		given.dispose();
		// given wraps the very bitmap of sized, so disposing given recycles the bitmap seen
		// through sized.
		assertTrue(sized.bitmap.isRecycled());
	}
}
