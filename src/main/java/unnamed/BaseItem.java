/*
 * Form entry holding a label, a text value and an optional Android view. Setting the label or the
 * text redraws a TextView as "label: text".
 */
package unnamed;

import android.widget.TextView;

/**
 * Eintrag eines Formulars mit Bezeichnung, Text und Android-Ansicht.
 */
public class BaseItem {

    String label;
    String text;
    android.view.View view;

    public BaseItem() {
    }

    public BaseItem(String label) {
        this.label = label;
    }

    public String getTitle() {
        return label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        update();
    }

    public String getValue() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        update();
    }

    public android.view.View getView() {
        return view;
    }

    public void setStyle(ItemStyle style) {
        style.apply(this);
    }

    public void setEnabled(boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /** Zeigt Bezeichnung und Text in der Ansicht. */
    void update() {
        // Views that are not TextViews, and a null view, are left alone. E.g. label "Name" with
        // text null shows "Name: ", and an empty label shows the text alone.
        if (view instanceof TextView) {
            String t = text == null ? "" : text;
            ((TextView) view).setText(label == null || label.length() == 0 ? t : label + ": " + t);
        }
    }
}
