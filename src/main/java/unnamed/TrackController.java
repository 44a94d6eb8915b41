/*
 * Keeps the static current track and, for each instance, its file, the points read by load, a
 * visibility flag that TrackPane reads, the editing flag and the chosen manipulation. editCurrent
 * switches the current track into editing and opens the editor for it. setEditing(false) shows the
 * map view again. rename moves the file on disk and updates the field only after the move
 * succeeded.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Der Track, der auf der Karte liegt: seine Datei, Sichtbarkeit und Bearbeitung.
 */
public class TrackController {

    /** Der aktuelle Track, null solange keiner gezeigt wurde. */
    static TrackController current;

    File file;
    boolean visible = true;
    boolean editing;
    TrackManipulation manipulation;
    /** Die Punkte des Tracks (GeoPoint), wie load sie gelesen hat. */
    final Vector points = new Vector();

    public TrackController(File file) {
        this.file = file;
    }

    /** Öffnet den Track-Editor für den aktuellen Track (eine Aktion der Karte). */
    public static void editCurrent() {
        // Nothing happens while no track is current.
        if (current != null) {
            String name = current.file.getName();
            current.setEditing(true);
            // The editor title is the file name without a trailing .trk, so route.trk becomes
            // route; other names are kept whole.
            Navigator.getInstance().push(new TrackEditorPage(name.endsWith(".trk")
                    ? name.substring(0, name.length() - 4) : name, current));
        }
    }

    /** Liest die Punkte aus der Datei, eine Zeile "Länge Breite" je Punkt; gibt ihr Gebiet, null ohne Punkte. */
    Bounds load() throws IOException {
        BufferedReader in = new BufferedReader(new FileReader(file));
        Bounds area = null;
        try {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // Each line must hold x, then y, separated by one space; anything that
                // Double.parseDouble cannot parse throws NumberFormatException and ends the load.
                String[] xy = line.split(" ");
                Coordinate2D c = new Coordinate2D();
                c.valueX = Double.parseDouble(xy[0]);
                c.valueY = Double.parseDouble(xy[1]);
                // Points are appended, so a second load adds to the points already held.
                points.addElement(new GeoPoint(c));
                float x = (float) c.valueX, y = (float) c.valueY;
                // Grows the bounding box one point at a time: after (10,50) and (12,48) it is minX
                // 10, minY 48, maxX 12, maxY 50.
                area = area == null ? new Bounds(x, y, x, y) : new Bounds(Math.min(area.minX, x),
                        Math.min(area.minY, y), Math.max(area.maxX, x), Math.max(area.maxY, y));
            }
        } finally {
            in.close();
        }
        return area;
    }

    /** Gibt der Datei des Tracks einen neuen Namen. */
    public void rename(File target) throws IOException {
        // renameTo reports failure only by returning false; that becomes an IOException naming the
        // target, and the file field is left unchanged.
        if (!file.renameTo(target)) {
            throw new IOException(target.getPath());
        }
        file = target;
    }

    public TrackManipulation getManipulation() {
        return manipulation;
    }

    public void setManipulation(TrackManipulation m) {
        manipulation = m;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Das Ende der Bearbeitung kehrt zur Karte zurück. */
    public void setEditing(boolean editing) {
        this.editing = editing;
        if (!editing) {
            Navigator.getInstance().show(Navigator.getMainScreen().mapView);
        }
    }
}
