package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.LinearLayout;

/**
 * Das Layout, das einen Eintrag trägt.
 */
public class ItemLayout extends LinearLayout {

    final ViewItem item;

    public ItemLayout(ViewItem item) {
        super(MIDlet.ges8());
        this.item = item;
    }
}
