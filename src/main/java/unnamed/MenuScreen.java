/*
 * A list screen built from ItemSpec entries. addItem stores a spec and, once the content exists,
 * adds its row at once; createContent builds rows for every spec stored before it ran. A tap
 * stores the row's index in selected and then fires SELECT_COMMAND, so a listener can read
 * getSelectedIndex while handling it. selected stays -1 until the first tap.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Ein Menü als Liste: jeder Eintrag eine Zeile mit Bild, Name und Beschreibung. Ein Tippen wählt
 * den Eintrag und löst SELECT_COMMAND aus; Zurück und Karte sind seine Kommandos.
 */
public class MenuScreen extends Screen {

    public static final Command SELECT_COMMAND = new Command("Auswahl", 0, 0);

    final Vector items = new Vector();
    int selected = -1;
    LinearLayout list;

    public MenuScreen(String title, int type) {
        // Only the title is used; type is ignored.
        super(title);
        addCommand(Navigator.BACK_COMMAND);
        addCommand(Actions.MAP_COMMAND);
    }

    /**
     * Does nothing; style has no effect.
     */
    public void setStyle(int style) {
    }

    /** Hängt einen Eintrag an und gibt seine Nummer. */
    public int addItem(ItemSpec spec) {
        items.addElement(spec);
        // list is null until createContent runs, and rows for earlier items are made there, so
        // each item gets exactly one row.
        if (list != null) {
            addRow(items.size() - 1);
        }
        // The index is the position in items; the third spec added gets 2.
        return items.size() - 1;
    }

    public int getSelectedIndex() {
        return selected;
    }

    @Override
    protected android.view.View createContent() {
        ScrollView scroll = new ScrollView(MIDlet.ges8());
        list = new LinearLayout(MIDlet.ges8());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (int i = 0; i < items.size(); i++) {
            addRow(i);
        }
        return scroll;
    }

    private void addRow(final int index) {
        ItemSpec spec = (ItemSpec) items.elementAt(index);
        TextView row = new TextView(MIDlet.ges8());
        // Shows the name alone when displayName is null or empty, otherwise the name with
        // displayName on a second line.
        row.setText(spec.displayName == null || spec.displayName.length() == 0 ? spec.name
                : spec.name + "\n" + spec.displayName);
        if (spec.icon != null) {
            row.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(MIDlet.ges8().getResources(),
                    spec.icon.bitmap), null, null, null);
        }
        row.setMinHeight(MIDlet.ges8(48));
        row.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // index is fixed per row, so each row reports its own position, and it is set
                // before firing so the listener sees it.
                selected = index;
                fire(SELECT_COMMAND);
            }
        });
        list.addView(row);
    }
}
