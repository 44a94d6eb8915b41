/*
 * Reads images from the class path root by file name, wraps each decoded bitmap in a Surface and
 * keeps it in a static map, so a name that decoded once is never read again.
 */
package unnamed;

import java.io.InputStream;
import java.util.HashMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Images by file name, read once from the class path root (as a MIDP program reads "/name.png")
 * and kept. Icons, ImageLoader and ImageCache are other names for it.
 */
public class Images
{
	/**
	 * Declared before the icons because static fields initialize in textual order, and load would
	 * otherwise find the map null.
	 */
	private static final HashMap cache = new HashMap();

	public static Surface poiIcon = load("poi.png");
	public static Surface poiIconActive = load("poi_active.png");

	/** The image of that file name, or null (logged) when there is none. */
	public static Surface load(String name)
	{
		Surface image = (Surface) cache.get(name);
		if (image == null) {
			Bitmap bitmap = null;
			try {
				InputStream in = Images.class.getResourceAsStream("/" + name);
				if (in != null) {
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				}
			}
			catch (Exception e) {
				Log.warn("Bild " + name, e);
			}
			// Failures are not cached, so a missing name is looked up and logged again on every
			// call.
			if (bitmap == null) {
				Log.warn("Bild fehlt: " + name);
				return null;
			}
			image = new Surface(bitmap);
			cache.put(name, image);
		}
		return image;
	}

	public static Surface get(String name)
	{
		return load(name);
	}
}
