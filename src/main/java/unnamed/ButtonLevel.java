/*
 * Button visibility levels with stored integer values; fromValue maps a stored value back to its
 * level.
 */
package unnamed;

/**
 * Stufe eines Hot-Buttons: ausgeblendet, in der Leiste sichtbar oder im zweiten Teil der Leiste.
 */
public enum ButtonLevel implements RenderColor {
    HIDDEN(0), VISIBLE(1), MENU(2);

    private final int value;

    ButtonLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Die Stufe zum gespeicherten Wert, null wenn es keine gibt. */
    public static ButtonLevel fromValue(int value) {
        // Linear search over values(): e.g. 2 gives MENU, and an unknown value such as 5 gives
        // null, which callers must handle.
        ButtonLevel[] all = values();
        for (int i = 0; i < all.length; i++) {
            if (all[i].value == value) {
                return all[i];
            }
        }
        return null;
    }
}
