/*
 * Holds entry strings and rebuilds its ListView from them on reload, one TextMenuItem per entry in
 * vector order.
 */
package unnamed;

import java.util.Vector;

/**
 * Die Einträge einer Liste und ihre Ansicht.
 */
public class ListPage {

    final ListView listView;
    final Vector entries = new Vector();

    public ListPage(String title) {
        listView = new ListView(title);
    }

    /** Füllt die Ansicht neu mit den Einträgen. */
    public void reload() {
        // Cleared first, so a reload replaces the rows instead of adding them a second time.
        listView.clear();
        for (int i = 0; i < entries.size(); i++) {
            listView.append(new TextMenuItem(null, (String) entries.elementAt(i)));
        }
    }
}
