/*
 * Pairs a feature's result key with the run's timestamp as text; neither changes after
 * construction.
 */
package unnamed;

/**
 * Das Ergebnis eines Laufs einer Funktion: ihr Ergebnisschlüssel und der Zeitstempel des Laufs.
 */
public class FeatureResult {

    final String key;
    final String timestamp;

    FeatureResult(String key, String timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
