/*
 * Form that shows the latest GPS fix as a table of label and value rows. setData stores the
 * context in a static field shared by every instance and posts the form to the navigator's task
 * queue. run later turns that data into label/value pairs and either rewrites the existing rows or
 * rebuilds the table. Any command, including the back button, calls the subclass's hide.
 */
package unnamed;

/**
 * GPS data form.
 */
public abstract class GpsDataForm extends BaseForm implements Page, Runnable {

    /**
     * Static, so the newest data passed to any instance is what every form's run displays.
     */
    private static UpdateContext currentData;
    private TextMenuItem[] rows;
    private boolean enabled;
    private static LabelItem backButton = new LabelItem("Back", 2, 1);
    private static LabelItem tttButton = new LabelItem("Tttt", 2, 1);

    public GpsDataForm() {
        super("GPS Daten");
        addCommand(backButton);
        setListener(this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setData(UpdateContext data) {
        // A null context is dropped and nothing is posted, so the form keeps showing the previous
        // values.
        if (data != null) {
            currentData = data;
            Navigator.getInstance().taskQueue.post(this); // post task
        }
    }

    private static String[] buildInfoLines(UpdateContext data) {
        GpsPosition point = data.getPosition();
        // Only the altitude comes from the data argument; the time text, speed, satellites and
        // accuracy are read from the static currentData, which run also passes in as the argument.
        String dateStr = currentData.getPosition().getTimeText();
        // Alternating label and value entries, four pairs in all; the speed is multiplied by 3.6
        // before it is printed.
        String[] attr = {"Höhe", point.getAltitude() + "m",
                         "Gesw.", + currentData.getSpeed() * 3.6f + "km",
                         "Sat.", "" + currentData.getSatelliteCount(),
                         "Präzision", currentData.getAccuracy() + "m"
                        };
        return Checksum.combine(dateStr, attr);
    }

    @Override
    public void run() {
        if (currentData != null) {
            UpdateContext ed = currentData;
            if (ed != null) {
                String[] lines = buildInfoLines(ed);
                // lines is read as label/value pairs, so n entries give n/2 rows. Rows are reused
                // only when that count matches: for example, 10 entries against 5 existing rows
                // updates them in place, and any other count clears the form and recreates the
                // rows.
                if (rows != null && rows.length == lines.length / 2) {
                    // update the existing rows
                    for (int i = 0;i < rows.length;i++) {
                        rows[i].setLabel(lines[2 * i + 0]);
                        rows[i].setText(lines[2 * i + 1]);
                    }
                } else {
                    // create table first time
                    rows = new TextMenuItem[lines.length / 2];
                    clear();
                    for (int i = 0;i < rows.length;i++) {
                        rows[i] = new TextMenuItem(lines[2 * i + 0], lines[2 * i + 1]);
                        rows[i].setStyle(Navigator.rowStyle);
                        append(rows[i]);
                    }
                }
            }
        }
    }

    @Override
    public void onEvent(LabelItem command, View view) {
        // Every command closes the form; neither the command nor the view is checked.
        hide();
    }

    @Override
    public abstract void hide();

    public abstract void refreshView();

}
