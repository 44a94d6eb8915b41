/*
 * A RowContent built from a panel, a title and a subtitle, adding nothing.
 */
package unnamed;

/**
 * Die Zeile über einem gezeigten Bild.
 */
public class LabelRow extends RowContent {

    public LabelRow(FormPanel panel, String title, String subtitle) {
        super(panel, title, subtitle);
    }
}
