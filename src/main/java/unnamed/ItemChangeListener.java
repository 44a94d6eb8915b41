/*
 * Implementers are told which BaseItem changed and receive the item itself.
 */
package unnamed;

/**
 * Hört auf Änderungen der Einträge eines Formulars durch den Benutzer.
 */
public interface ItemChangeListener {

    void onItemChanged(BaseItem item);
}
