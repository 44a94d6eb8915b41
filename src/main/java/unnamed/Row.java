/*
 * Lays out several form items side by side in one horizontal LinearLayout, each sized by its
 * weight.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Einträge nebeneinander in einer Zeile eines Formulars.
 */
public class Row extends BaseItem {

    final RowCell[] cells;

    public Row(RowCell[] cells) {
        this.cells = cells;
        LinearLayout l = new LinearLayout(MIDlet.ges8());
        for (int i = 0; i < cells.length; i++) {
            // Width 0 with a weight divides the row by weights: weights 1 and 2 give one third and
            // two thirds.
            l.addView(cells[i].item.getView(), new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, cells[i].weight));
        }
        view = l;
    }

    /** Hängt die Zeile an das Formular; es hört auf die Änderungen ihrer Einträge. */
    public void addTo(FormScreen form) {
        // Each cell's item is watched on its own before the row itself is appended.
        for (int i = 0; i < cells.length; i++) {
            form.watch(cells[i].item);
        }
        form.append(this);
    }
}
