/*
 * Pair of a form item and its integer layout weight in a Row.
 */
package unnamed;

/**
 * Eine Zelle einer Zeile: ein Eintrag und sein Anteil an der Breite.
 */
public class RowCell {

    final BaseItem item;
    final int weight;

    public RowCell(BaseItem item, int weight) {
        this.item = item;
        this.weight = weight;
    }
}
