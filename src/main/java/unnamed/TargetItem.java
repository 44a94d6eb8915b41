/*
 * Form item whose TextView shows an optional image above its text.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

/**
 * Ein Bild mit Bezeichnung und Text als Eintrag eines Formulars; ein Tippen geht an seinen
 * TargetSelectHandler.
 */
public class TargetItem extends BaseItem {

    public TargetItem(String label, Surface image, int type, String text) {
        super(label);
        this.text = text;
        TextView v = new TextView(MIDlet.ges8());
        if (image != null) {
            // The top slot of the compound drawables puts the image above the text, and with a
            // null image only the text shows.
            v.setCompoundDrawablesWithIntrinsicBounds(null,
                    new BitmapDrawable(MIDlet.ges8().getResources(), image.bitmap), null, null);
        }
        view = v;
        update();
    }

    public void setSelectHandler(TargetSelectHandler handler) {
        // Sets the view's single click listener, replacing any earlier handler.
        view.setOnClickListener(handler);
    }
}
