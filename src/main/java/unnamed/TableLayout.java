/*
 * Stacks the views of TableRows vertically in one LinearLayout that becomes this item's view.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Zeilen untereinander als ein Eintrag eines Formulars.
 */
public class TableLayout extends BaseItem {

    public TableLayout(TableRow[] rows) {
        LinearLayout l = new LinearLayout(MIDlet.ges8());
        l.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < rows.length; i++) {
            // Full width and natural height, with the row's weight sharing out any extra vertical
            // space; a view that already has a parent makes addView throw IllegalStateException.
            l.addView(rows[i].content.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, rows[i].weight));
        }
        view = l;
    }

    public static TableLayout of(RowContent first, RowContent second) {
        // Equal weights of 100 split any extra space evenly between the two rows.
        return new TableLayout(new TableRow[] { new TableRow(first, 100), new TableRow(second, 100) });
    }
}
