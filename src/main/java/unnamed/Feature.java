/*
 * Holds one feature's id, which is fixed at construction, and display data that callers set
 * directly through public fields.
 */
package unnamed;

/**
 * Eine Funktion, wie sie das Funktions-Popup zeigt: Titel, Bild, Ebene, Zeitstempel und Daten.
 */
public class Feature {

    final int id;
    public String title;
    /** Die Ebene mit offenen Einträgen, null ohne. */
    public FeatureLayer layer;
    /** null, wenn die Funktion keinen Zeitstempel hat. */
    public Timestamp timestamp;
    /** Schlüssel des Ergebnisses, null oder leer ohne. */
    public String resultKey;
    public byte[] data;
    /**
     * Package-private, so only code in this package sets it; getImage hands it out as it is.
     */
    Surface image;

    public Feature(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    /** Das Bild der Funktion, null ohne. */
    public Surface getImage() {
        return image;
    }
}
