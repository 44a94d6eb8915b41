/*
 * Item style for a text entry; its constructor keeps nothing.
 */
package unnamed;

/**
 * Ein Eintrag als Text.
 */
public class TextStyle extends ItemStyle {

    public TextStyle(TextMenuItem item) {
    }
}
