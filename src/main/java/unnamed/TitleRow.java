/*
 * Row content that passes its panel, title and subtitle straight to RowContent.
 */
package unnamed;

/**
 * Die Kopfzeile des Bildes eines Wegpunkts.
 */
public class TitleRow extends RowContent {

    public TitleRow(FormPanel panel, String title, String subtitle) {
        super(panel, title, subtitle);
    }
}
