/*
 * Builds a menu entry on a TextView. Variant 2 makes a bold button with white text, a custom
 * button background and a fixed height. Any other variant makes a plain text entry whose height
 * wraps its content. Both fill the parent's width with layout weight 1. Disabling greys the text
 * only for variants other than 2, so button text stays white.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.microedition.midlet.MIDlet;

import wmdev.apps.navBrowser.R;

/**
 * Menüeintrag in einer Liste, dargestellt als Text oder (Variante 2) als
 * Button.
 */
public class TextMenuItem extends BaseItem {

    private int variant;

    public TextMenuItem(String name, String title) {
        this(name, title, 0);
    }

    /**
     * Restores the normal text colour, the regular typeface and left alignment; it relies on
     * getView returning a TextView.
     */
    public void applyTextStyle() {
        ((TextView) this.getView()).setTextColor(0xf0053868);
        ((TextView) this.getView()).setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        ((TextView) this.getView()).setGravity(Gravity.LEFT);
    }

    /**
     * The style object is chosen from variant before the view is set up. The colour for variant 2
     * is set after the shared colour, so the button ends up with white text. The height of variant
     * 2 comes from MIDlet.ges8(36).
     */
    public TextMenuItem(String name, String title, int variant) {

        super(name);

        this.variant = variant;
        this.setStyle(2 == variant ? new ButtonStyle(this) : new TextStyle(this));

        TextView t = (TextView) getView();
        t.setFocusable(true);
        t.setClickable(true);
        t.setTextColor(0xf0053868);
        setText(title);

        if (2 == variant) {
            t.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, MIDlet.ges8(36),
                    1.0f));
            t.setBackgroundResource(R.drawable.custom_button);
            t.setTextColor(0xffffffff);
        } else {
            t.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        TextView t = ((TextView) getView());

        t.setEnabled(enabled);

        // Variant 2 keeps its colour when toggled. Other variants switch between 0xf0053868 when
        // enabled and 0x60606060 when disabled.
        if (2 != variant) {
            if (enabled) {
                t.setTextColor(0xf0053868);
            } else {
                t.setTextColor(0x60606060);
            }
        }
    }

    @Override
    public String toString() {
        return getTitle() + " : " + getValue();
    }

}
