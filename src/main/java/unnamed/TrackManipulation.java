/*
 * Closed set of three editing modes, each a shared constant with a German display label; ALL lists
 * them in the order move, insert, delete. The constructor is package-private, so code in other
 * packages cannot add modes.
 */
package unnamed;

/**
 * Eine Bearbeitung, die der Track-Editor auf die Punkte eines Tracks anwendet.
 */
public class TrackManipulation {

    public static final TrackManipulation MOVE = new TrackManipulation("Punkte verschieben");
    public static final TrackManipulation INSERT = new TrackManipulation("Punkte einfügen");
    public static final TrackManipulation DELETE = new TrackManipulation("Punkte löschen");
    public static final TrackManipulation[] ALL = { MOVE, INSERT, DELETE };

    private final String label;

    TrackManipulation(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
