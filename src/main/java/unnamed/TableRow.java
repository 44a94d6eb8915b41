/*
 * Pairs a row's content with the layout weight that TableLayout gives its view.
 */
package unnamed;

/**
 * Eine Zeile einer Tabelle mit ihrem Gewicht.
 */
public class TableRow {

    final RowContent content;
    final int weight;

    public TableRow(RowContent content, int weight) {
        this.content = content;
        this.weight = weight;
    }
}
