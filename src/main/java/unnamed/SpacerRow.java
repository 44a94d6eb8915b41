/*
 * Row with no content of its own that passes title and subtitle to RowContent.
 */
package unnamed;

/**
 * Eine Zeile Abstand.
 */
public class SpacerRow extends RowContent {

    public SpacerRow(FormPanel panel, String title, String subtitle) {
        super(panel, title, subtitle);
    }
}
