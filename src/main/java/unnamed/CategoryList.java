/*
 * Fixed table of waypoint categories, each with an id and a label. Lookups go by array index, and
 * indexOf maps an id to its index.
 */
package unnamed;

/**
 * Die Kategorien der Wegpunkte.
 */
public class CategoryList {

    static final CategoryList[] ALL = { new CategoryList(0, "Allgemein"), new CategoryList(1, "Essen"),
            new CategoryList(2, "Unterkunft"), new CategoryList(3, "Sehenswürdigkeit") };

    final int id;
    final String label;

    CategoryList(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public static CategoryList get(int index) {
        // There is no range check: an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return ALL[index];
    }

    public static String[] labels() {
        String[] labels = new String[ALL.length];
        for (int i = 0; i < ALL.length; i++) {
            labels[i] = ALL[i].label;
        }
        return labels;
    }

    /** Die Stelle der Kategorie mit der Nummer id, 0 wenn es sie nicht gibt. */
    public static int indexOf(int id) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].id == id) {
                return i;
            }
        }
        // Unknown ids fall back to index 0, the first category, e.g. id 7 gives 0.
        return 0;
    }
}
