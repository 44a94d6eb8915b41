/*
 * Decodes a waypoint's image file in the background, shrinks it to at most width pixels wide, and
 * hands the result to the panel on the UI thread through Navigator.invokeLater. A missing or
 * undecodable file gives a null image, and that clears the panel's label.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Lädt im Hintergrund das Bild eines Wegpunkts (ein Pfad, relativ zum Medienordner), höchstens
 * width breit, und zeigt es im Formular; ohne Bild verschwindet die Zeile.
 */
public class TitleLookupTask implements Runnable {

    final WaypointPanel panel;
    final String imagePath;
    final int width;

    public TitleLookupTask(WaypointPanel panel, String imagePath, int width) {
        this.panel = panel;
        this.imagePath = imagePath;
        this.width = width;
    }

    @Override
    public void run() {
        // Absolute paths are used as they are; any other path is joined to panel.mediaPath with a
        // slash.
        final String path = imagePath.startsWith("/") ? imagePath : panel.mediaPath + "/" + imagePath;
        Bitmap b = null;
        try {
            InputStream in = new FileInputStream(path);
            b = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            Log.warn("Bild " + path, e);
        }
        // Only shrinks, keeping the aspect ratio: 800x600 with width 400 becomes 400x600*400/800 =
        // 400x300. A width of 0 or less turns the limit off.
        if (b != null && width > 0 && b.getWidth() > width) {
            b = Bitmap.createScaledBitmap(b, width, b.getHeight() * width / b.getWidth(), true);
        }
        final Surface image = b == null ? null : new Surface(b);
        Navigator.invokeLater(new Runnable() {
            @Override
            public void run() {
                panel.target = image;
                panel.setTargetLabel(image == null ? null : path);
            }
        });
    }
}
