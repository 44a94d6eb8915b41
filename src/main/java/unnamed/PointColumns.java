/*
 * Holds the column index at which the point columns start in a row.
 */
package unnamed;

/**
 * Lage der Punktspalten in einer Zeile von tPointIndex: Spalte OFFSET ist _id, OFFSET + 1 die ID.
 */
public class PointColumns {

	public static final int OFFSET = 0;
}
