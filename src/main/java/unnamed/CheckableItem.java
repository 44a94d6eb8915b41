/*
 * Form item backed by an Android CheckBox; isChecked reads its own stored flag, not the box.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.CheckBox;

/**
 * Ein Eintrag mit Haken: das Kästchen der Ansicht und der gespeicherte Zustand.
 */
public class CheckableItem extends BaseItem {

    private boolean checked;

    public CheckableItem(int style, String title, String subTitle, boolean initialValue, Object value) {
        super(title);
        this.checked = initialValue;
        CheckBox box = new CheckBox(MIDlet.ges8());
        box.setText(title);
        box.setChecked(initialValue);
        view = box;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Setzt den Zustand und das Kästchen; notify meldet die Änderung der Ansicht. */
    public void setChecked(boolean checked, boolean notify) {
        // Both the field and the box are set; notify only forces a redraw through invalidate.
        this.checked = checked;
        ((CheckBox) view).setChecked(checked);
        if (notify) {
            view.invalidate();
        }
    }

    /** Schaltet das Kästchen der Ansicht um. */
    public void toggle() {
        ((CheckBox) view).toggle();
    }

    /** Liegt der Punkt (in Koordinaten der Ansicht) im Eintrag? */
    public boolean hitTest(int x, int y) {
        // Coordinates are relative to the view's top-left corner, e.g. a 100x40 view accepts x 0
        // to 99 and y 0 to 39.
        return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }

    /** Ein Tippen auf den Eintrag gibt ihm den Fokus. */
    public void onTap(int x, int y) {
        // The tap position is not used.
        view.requestFocus();
    }
}
