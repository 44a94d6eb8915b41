/*
 * A switch kept in a key-value store: only the exact text "true" counts as set, so a missing value
 * means off.
 */
package unnamed;

/**
 * Ein gespeicherter Schalter.
 */
public class Flag {

    final KeyValueStore store;
    final String key;

    public Flag(KeyValueStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public boolean isSet() {
        return "true".equals(store.get(key));
    }
}
