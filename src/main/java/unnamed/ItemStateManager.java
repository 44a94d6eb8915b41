/*
 * Implementers read and write an item's state as a string, keyed by the item object.
 */
package unnamed;

/**
 * Liest und setzt den Zustand eines Eintrags als Text.
 */
public interface ItemStateManager {

    String getState(Object item);

    void setState(Object item, String state);
}
