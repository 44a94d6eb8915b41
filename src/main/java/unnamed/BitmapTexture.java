/*
 * Wraps an Android Bitmap as a Texture that is decoded from a stream, created blank, or passed in,
 * and uploads its pixels to the currently bound GL_TEXTURE_2D through the shared RenderItem.gl
 * helper. Upload can either allocate the texture storage or overwrite an existing one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.io.InputStream;

public class BitmapTexture implements Texture {

    /**
     * Owned by this texture: dispose recycles it, and a recycled bitmap can no longer be uploaded
     * or read.
     */
    final Bitmap bitmap;

    public BitmapTexture(InputStream inputStream) {
        this.bitmap = BitmapFactory.decodeStream(inputStream);
    }

    public BitmapTexture(int width, int height, int pixelSize) {
        // Blank bitmaps are always ARGB_8888, four bytes per pixel.
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public BitmapTexture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public void clear(int color) {
        this.bitmap.eraseColor(color);
    }

    @Override
    public void upload(boolean subImage) {
        // Format and type are taken from the bitmap itself so the GL upload matches its pixel
        // layout.
        int format = RenderItem.gl.getInternalFormat(this.bitmap);
        int type = RenderItem.gl.getType(this.bitmap);
        // A sub-image update rewrites level 0 from offset 0,0 and needs storage already allocated
        // by an earlier full upload; otherwise texImage2D allocates level 0 with no border.
        if (subImage) {
            RenderItem.gl.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, this.bitmap, format, type);
        } else {
            RenderItem.gl.texImage2D(GLES20.GL_TEXTURE_2D, 0, format, this.bitmap, type, 0);
        }
    }

    @Override
    public void dispose() {
        if (this.bitmap != null) {
            bitmap.recycle();
        }
    }

}
