package unnamed;

import java.io.File;
import java.io.IOException;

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

    public TrackController(File file) {
        this.file = file;
    }

    /** Öffnet den Track-Editor für den aktuellen Track (eine Aktion der Karte). */
    public static void editCurrent() {
        if (current != null) {
            String name = current.file.getName();
            current.setEditing(true);
            Navigator.getInstance().push(new TrackEditorPage(name.endsWith(".trk")
                    ? name.substring(0, name.length() - 4) : name, current));
        }
    }

    /** Gibt der Datei des Tracks einen neuen Namen. */
    public void rename(File target) throws IOException {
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

    public void setEditing(boolean editing) {
        this.editing = editing;
    }
}
