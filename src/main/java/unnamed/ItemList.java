/*
 * Adds the given HotButtons to a MenuGroup in array order, skipping a null array, and leaves
 * subclasses to map a tapped button to an int through resolve.
 */
package unnamed;

/**
 * Eine Menügruppe aus Hot-Buttons; ein Tippen auf einen gibt ihn an resolve.
 */
public abstract class ItemList extends MenuGroup {

    public ItemList(HotButton[] items, CommandAction place) {
        super(place);
        for (int i = 0; items != null && i < items.length; i++) {
            add(items[i]);
        }
    }

    public abstract int resolve(HotButton item);
}
