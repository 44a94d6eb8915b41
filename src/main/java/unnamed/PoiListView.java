/*
 * Builds a vertical LinearLayout on the first getView and fills it with one TextView per PoiItem
 * of the current list. show swaps the list, refills a layout that already exists and asks the
 * Navigator to show the stored screen.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Liste von PoIs, eine Zeile je PoI mit Namen, mit bekannter Position auch der Entfernung.
 */
public class PoiListView extends BaseItem {

    /** Position, von der aus die Entfernungen gelten; null ohne. */
    GeoPoint position;
    PoiList pois;
    Screen screen;

    /** Die PoIs, die die Karte zum Track zeigt. */
    public PoiListView(StatisticResult track, int width, int height) {
        // The title is the track's name, or null without a track; the list starts as the shared
        // controller's result list.
        super(track == null ? null : track.getName());
        pois = PoiController.getInstance().getResults().getList();
    }

    @Override
    public android.view.View getView() {
        if (view == null) {
            LinearLayout rows = new LinearLayout(MIDlet.ges8());
            rows.setOrientation(LinearLayout.VERTICAL);
            view = rows;
            fill();
        }
        return view;
    }

    private void fill() {
        LinearLayout rows = (LinearLayout) view;
        // Removing the old rows first lets show refill the same layout without duplicates.
        rows.removeAllViews();
        Object[] list = pois.toArray();
        for (int i = 0; i < list.length; i++) {
            PoiItem poi = (PoiItem) list[i];
            TextView row = new TextView(MIDlet.ges8());
            String text = poi.getName();
            if (position != null) {
                // The distance is rounded to a whole number, so 1234.6 gives "Name (1235m)".
                text += " (" + Math.round(position.distanceTo(poi.getPosition().getCoordinate())) + "m)";
            }
            row.setText(text);
            rows.addView(row);
        }
    }

    /** Zeigt diese PoIs auf dem Bildschirm der Liste. */
    public void show(PoiList list, boolean keep) {
        pois = list;
        // Before getView has run there is no layout; the new list is used when the layout is first
        // built.
        if (view != null) {
            fill();
        }
        Navigator.getInstance().show(screen);
    }
}
