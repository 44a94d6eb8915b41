/*
 * Makes sure a BaseItem has a TextView, then has the item refresh itself.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.TextView;

/**
 * Darstellung eines Eintrags: legt seine Ansicht an, wenn er noch keine hat.
 */
public abstract class ItemStyle {

    void apply(BaseItem item) {
        // An existing TextView, or any subclass of it, is kept; other views are replaced by
        // createView, which subclasses may override.
        if (!(item.view instanceof TextView)) {
            item.view = createView();
        }
        item.update();
    }

    TextView createView() {
        return new TextView(MIDlet.ges8());
    }
}
