/*
 * Immutable holder of a timestamp kept only as text.
 */
package unnamed;

/**
 * Ein Zeitstempel als Text.
 */
public class Timestamp {

    public final String text;

    public Timestamp(String text) {
        this.text = text;
    }
}
