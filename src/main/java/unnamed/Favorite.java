/*
 * Stores favourite places in the key-value store under numbered keys, with a count under
 * "favorite.count". prepare removes every stored entry and sets the limit. Each store call checks
 * the line and appends it at index count. prepare has to run first, because max starts at 0 and
 * store rejects every line until then.
 */
package unnamed;

/**
 * Ein Favorit aus einer Zeile "Name;Breite;Länge", gespeichert unter "favorite.<Nummer>".
 */
public class Favorite {

    static final String KEY = "favorite.";
    /**
     * Static, so all favourites share one limit.
     */
    static int max;

    final String line;

    public Favorite(String line) {
        this.line = line;
    }

    static int count() {
        String n = KeyValueStore.getInstance().get(KEY + "count");
        // A missing count means 0; a count that is not a number throws NumberFormatException.
        return n == null ? 0 : Integer.parseInt(n);
    }

    /** Löscht die gespeicherten Favoriten; danach nehmen sie bis zu max neue auf. */
    public static void prepare(int max) {
        KeyValueStore store = KeyValueStore.getInstance();
        // Runs from the highest index down to 0, clearing every entry that the old count covers.
        for (int i = count() - 1; i >= 0; i--) {
            store.put(KEY + i, null);
        }
        store.put(KEY + "count", "0");
        Favorite.max = max;
    }

    /** Speichert den Favoriten; wirft, wenn die Zeile keiner ist oder kein Platz mehr frei ist. */
    public void store() {
        String[] f = Checksum.split(line, ';', 3);
        if (f.length != 3 || f[0].length() == 0) {
            throw new IllegalArgumentException("Kein Favorit: " + line);
        }
        // The results are thrown away; parsing only checks the coordinates and throws
        // NumberFormatException for a non-numeric latitude or longitude.
        Double.parseDouble(f[1]);
        Double.parseDouble(f[2]);
        int n = count();
        // Example: with max 3 and count 2, the line goes to favorite.2 and the count becomes 3;
        // the next call throws.
        if (n >= max) {
            throw new IllegalStateException("Zu viele Favoriten");
        }
        KeyValueStore store = KeyValueStore.getInstance();
        store.put(KEY + n, line);
        store.put(KEY + "count", String.valueOf(n + 1));
    }
}
