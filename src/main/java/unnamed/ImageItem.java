/*
 * Builds a vertical box with an optional label above an optional image and uses it as the item's
 * view. The layout and altText arguments are not used.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Ein Bild in einem Formular, mit Bezeichnung darüber.
 */
public class ImageItem extends BaseItem {

    public ImageItem(String label, Surface image, int layout, String altText) {
        super(label);
        LinearLayout box = new LinearLayout(MIDlet.ges8());
        box.setOrientation(LinearLayout.VERTICAL);
        // A null label or null image leaves that part out, so both null gives an empty box.
        if (label != null) {
            TextView t = new TextView(MIDlet.ges8());
            t.setText(label);
            t.setTextColor(0xf0053868);
            box.addView(t);
        }
        if (image != null) {
            ImageView v = new ImageView(MIDlet.ges8());
            v.setImageBitmap(image.bitmap);
            box.addView(v);
        }
        // The box becomes the view that BaseItem hands to forms.
        view = box;
    }
}
