/*
 * Sized image that can be cleared to one color, uploaded whole or as a sub-image, then disposed.
 */
package unnamed;

/**
 * Image that can be uploaded to the bound GL texture.
 */
public interface Texture {

	int getWidth();

	int getHeight();

	void clear(int color);

	void upload(boolean subImage);

	void dispose();
}
