/*
 * A LinearLayout created on the context from MIDlet.ges8(); the ViewItem argument is not kept.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.LinearLayout;

/**
 * Das Layout, das einen Eintrag trägt.
 */
public class ItemLayout extends LinearLayout {

    public ItemLayout(ViewItem item) {
        super(MIDlet.ges8());
    }
}
