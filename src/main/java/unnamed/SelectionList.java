/*
 * Form item whose view is a vertical box: a label TextView above a Spinner filled with the given
 * strings through an ArrayAdapter.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Eine Auswahl aus einer Liste von Texten, mit Bezeichnung darüber (als Android-Spinner).
 */
public class SelectionList extends BaseItem {

    final Spinner spinner;

    public SelectionList(String label, int type, String[] items, Surface[] images) {
        super(label);
        LinearLayout box = new LinearLayout(MIDlet.ges8());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView t = new TextView(MIDlet.ges8());
        t.setText(label);
        box.addView(t);
        spinner = new Spinner(MIDlet.ges8());
        spinner.setAdapter(new ArrayAdapter(MIDlet.ges8(), android.R.layout.simple_spinner_item, items));
        box.addView(spinner);
        view = box;
    }

    /** Der Index des gewählten Eintrags, -1 ohne. */
    public int getSelectedIndex() {
        // The Spinner returns INVALID_POSITION, -1, when nothing is selected, e.g. when items is
        // empty; with entries, the first one is selected by default.
        return spinner.getSelectedItemPosition();
    }
}
