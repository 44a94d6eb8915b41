/*
 * Shows the map names as a list. open points a DataSet at maps.txt, pushes the list onto the
 * navigator and starts a DownloadTask with the list as both form and listener. loadMaps fills the
 * data set's items in the background, and onLoaded then rebuilds the rows from those items.
 */
package unnamed;

import java.net.URL;

import lombok.SneakyThrows;

/**
 * Die Liste der Karten: lädt die Namen aus ihrem Datensatz (eine Zeile je Karte) im Hintergrund.
 */
public class MapList extends BaseForm implements LoadListener {

    final DataSet data;

    public MapList(DataSet data) {
        super(Strings.mapListTitle);
        this.data = data;
        addCommand(Navigator.backCommand);
        setListener(Navigator.defaultHandler);
    }

    /** Die Karten der Anwendung, aufgeführt in ihrer Datei maps.txt. */
    public static MapList open() {
        MapList list = new MapList(new DataSet("file:" + App.getInstance().getPath("maps.txt")));
        // Pushing before the task starts shows the still-empty list at once.
        Navigator.getInstance().push(list);
        new DownloadTask(list, list.data, list).start();
        return list;
    }

    /** Im Hintergrund: liest die Namen der Karten des Datensatzes. */
    @SneakyThrows
    void loadMaps(DataSet set, LoadListener listener) {
        LineReader reader = new LineReader(new URL(set.url).openStream());
        try {
            // Clearing first makes a repeated load replace the earlier names rather than add to
            // them.
            set.items.removeAllElements();
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() > 0) {
                    set.items.addElement(line.trim());
                    // Reports the running count after each kept line, so three names give calls
                    // with 1, 2 and 3; blank lines are skipped and never counted.
                    listener.onProgress(set.items.size());
                }
            }
        } finally {
            // Closes the reader even when reading fails; the exception still leaves the method
            // unchecked through SneakyThrows.
            reader.reader.close();
        }
    }

    @Override
    public void onProgress(int loaded) {
        Log.debug(Strings.mapListTitle + ": " + loaded);
    }

    /** Zeigt die geladenen Karten. */
    void onLoaded() {
        // Clearing first keeps repeated calls from duplicating rows.
        clear();
        for (int i = 0; i < data.items.size(); i++) {
            append(new TextMessageView((String) data.items.elementAt(i)));
        }
    }
}
