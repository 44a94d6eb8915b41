/*
 * Adds no behaviour; text, icon resource and sort order go to LabelItem unchanged.
 */
package unnamed;

/**
 * Ein Kommando eines Bildschirms: eine LabelItem, die als Button erscheint.
 */
public class Command extends LabelItem {

    public Command(String text, int iconRes, int sortOrder) {
        super(text, iconRes, sortOrder);
    }
}
