/*
 * Builds one menu action per point and records the chosen index in selected, which stays -1 until
 * a point is picked and is what getSelectedName reports.
 */
package unnamed;

/**
 * Eine Liste von Punkten zur Auswahl: ein Punkt geht an onaccept, Zurück an onret (wenn
 * gegeben); beide schließen die Liste mit hide.
 */
class PointListDialog extends BaseForm {

    final GeoPoint[] locs;
    int selected = -1;

    PointListDialog(final GeoPoint[] locs, final DialogCallback onret, final DialogCallback onaccept, boolean showAll) {
        super(Strings.POINT_LIST);
        this.locs = locs;
        for (int i = 0; i < locs.length; i++) {
            // A final copy of i, so each action captures its own index and not the loop variable.
            final int index = i;
            append(new MenuAction(getName(i)) {
                @Override
                protected void execute() {
                    selected = index;
                    onaccept.call(locs[index]);
                    hide();
                }
            });
        }
        addCommand(Navigator.BACK_COMMAND);
        setListener(new Page() {
            @Override
            public void onEvent(LabelItem c, AppScreen s) {
                // Only onret may be null; onaccept is called without a check.
                if (onret != null) {
                    onret.call(null);
                }
                hide();
            }
        });
    }

    /** Der Name des Punkts, ohne Namen seine Lage. */
    String getName(int i) {
        // Without a name the text is "latitude, longitude", for example "47.5, 8.25".
        return locs[i].name != null ? locs[i].name : locs[i].getLatitude() + ", " + locs[i].getLongitude();
    }

    /** Ob ein Punkt gewählt wurde; name[0] ist sein Name, sonst leer. */
    boolean getSelectedName(String[] name) {
        name[0] = selected < 0 ? "" : getName(selected);
        return selected >= 0;
    }
}
