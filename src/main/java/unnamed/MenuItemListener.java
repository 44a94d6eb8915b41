/*
 * Callback that receives the chosen entry, typed as Object.
 */
package unnamed;

/**
 * Bekommt den gewählten Eintrag eines Menüs.
 */
public interface MenuItemListener {

    void onMenuItemSelected(Object item);
}
