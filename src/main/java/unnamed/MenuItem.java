/*
 * Label and enabled flag of a toolbar entry, plus an optional minimum size. The id argument is not
 * stored.
 */
package unnamed;

/**
 * Ein Eintrag einer Menügruppe der Werkzeugleiste.
 */
public class MenuItem {

    final String label;
    final boolean enabled;
    int width;
    int height;

    public MenuItem(int id, String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    /** Mindestgröße des Buttons in Pixeln, 0 für keine. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
