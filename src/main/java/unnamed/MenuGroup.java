/*
 * Holds the items of one toolbar row, the place it belongs to (PRIMARY or SECONDARY) and a
 * visibility flag. add, clear and setVisible only change this state.
 */
package unnamed;

import java.util.Vector;

/**
 * Eine Gruppe von Einträgen der Werkzeugleiste, die sie als eine Reihe zeigt.
 */
public abstract class MenuGroup {

    public static final CommandAction PRIMARY = new CommandAction();
    public static final CommandAction SECONDARY = new CommandAction();

    /**
     * Items stay in the order added, and duplicates are kept.
     */
    final Vector items = new Vector();
    final CommandAction place;
    boolean visible;

    public MenuGroup(CommandAction place) {
        this.place = place;
    }

    public void add(MenuItem item) {
        items.addElement(item);
    }

    public void clear() {
        items.removeAllElements();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
