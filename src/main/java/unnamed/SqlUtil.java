/*
 * Builds SQL text by string concatenation: creating and dropping tables and indexes, inserting,
 * deleting and writing WHERE conditions. It also converts sets of UUID ids to and from
 * comma-separated text. Table, column and index names go in as given. Only values pass through
 * literal, which writes numbers as they are and quotes everything else with
 * DatabaseUtils.sqlEscapeString. joinIds and parseIds are inverses, so a stored id list can be
 * read back.
 */
package unnamed;

import android.database.DatabaseUtils;

import java.util.HashSet;
import java.util.UUID;

/**
 * Baut SQL-Anweisungen und -Bedingungen als Text. Werte, die in den Text eingehen, werden als
 * SQL-Literale geschrieben (Texte mit DatabaseUtils.sqlEscapeString).
 */
public class SqlUtil {

	/**
	 * CREATE TABLE, mit ifNotExists nur wenn die Tabelle fehlt.
	 */
	public static String createTableStatement(String table, String[] columnNames, String[] columnTypes,
			boolean ifNotExists) {
		StringBuilder sb = new StringBuilder("CREATE TABLE ");
		if (ifNotExists) {
			sb.append("IF NOT EXISTS ");
		}
		sb.append(table).append(" (");
		for (int i = 0; i < columnNames.length; i++) {
			// Column names and types are paired by index, so columnTypes needs at least as many
			// entries as columnNames; e.g. {id, name} with {INTEGER, TEXT} gives (id INTEGER, name
			// TEXT).
			sb.append(i > 0 ? ", " : "").append(columnNames[i]).append(' ').append(columnTypes[i]);
		}
		return sb.append(')').toString();
	}

	/**
	 * INSERT einer Zeile mit den gegebenen Werten.
	 */
	public static String insertStatement(String table, String[] columnNames, Object[] values) {
		StringBuilder sb = new StringBuilder("INSERT INTO ").append(table).append(" (");
		// Column names are joined with commas and no spaces, e.g. a,b.
		sb.append(join(columnNames)).append(") VALUES (");
		for (int i = 0; i < values.length; i++) {
			// Each value passes through literal, so 5 stays 5 and O'Neil becomes 'O''Neil'.
			sb.append(i > 0 ? ", " : "").append(literal(values[i]));
		}
		return sb.append(')').toString();
	}

	/**
	 * CREATE INDEX name ON table (Spalten).
	 */
	public static String createIndexStatement(String table, String[] columnNames, String index,
			boolean ifNotExists) {
		return "CREATE INDEX " + (ifNotExists ? "IF NOT EXISTS " : "") + index + " ON " + table
				+ " (" + join(columnNames) + ")";
	}

	/**
	 * Entfernt den Index name (createSchema mit forceNew); ifExists: ohne Fehler, wenn er fehlt.
	 */
	public static String dropIndexStatement(String index, boolean ifExists) {
		return "DROP INDEX " + (ifExists ? "IF EXISTS " : "") + index;
	}

	public static String dropStatement(String table, boolean ifExists) {
		return "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + table;
	}

	public static String deleteStatement(String table, String whereClause) {
		// whereClause is inserted as given, so build it with whereClause or rangeCondition to get
		// quoted values.
		return "DELETE FROM " + table + " WHERE " + whereClause;
	}

	/**
	 * Setzt value fuer das ? der Bedingung ein, z.B. "Type=?" und "1" zu "Type='1'".
	 */
	public static String whereClause(String condition, String value) {
		// Only the first ? is replaced. condition must contain one, because indexOf otherwise
		// gives -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
		int i = condition.indexOf('?');
		return condition.substring(0, i) + literal(value) + condition.substring(i + 1);
	}

	/**
	 * Breite (y) und Laenge (x) innerhalb des Bereichs, die Ecken in beliebiger Reihenfolge.
	 */
	public static String rangeCondition(String latitudeColumn, String longitudeColumn, Bounds b) {
		// min and max order each pair, so minY 50 with maxY 40 still puts the lower value first,
		// and BETWEEN includes both ends.
		return "(" + latitudeColumn + " BETWEEN " + Math.min(b.minY, b.maxY) + " AND "
				+ Math.max(b.minY, b.maxY) + " AND " + longitudeColumn + " BETWEEN "
				+ Math.min(b.minX, b.maxX) + " AND " + Math.max(b.minX, b.maxX) + ")";
	}

	/**
	 * Die Ids durch Kommas getrennt; null bleibt null.
	 */
	public static String joinIds(HashSet ids) {
		// An empty set gives the empty string, which parseIds reads back as an empty set.
		return ids == null ? null : join(ids.toArray());
	}

	public static HashSet parseIds(String text) {
		if (text == null) {
			return null;
		}
		HashSet ids = new HashSet();
		// Empty parts are skipped, such as the single part from an empty string or the one after a
		// trailing comma.
		String[] parts = text.split(",");
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].length() > 0) {
				// Parts are not trimmed, so each must be a well-formed UUID as join writes it;
				// anything else throws IllegalArgumentException.
				ids.add(UUID.fromString(parts[i]));
			}
		}
		return ids;
	}

	private static String join(Object[] items) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			sb.append(i > 0 ? "," : "").append(items[i]);
		}
		return sb.toString();
	}

	private static String literal(Object value) {
		// Any non-Number, Boolean included, is written as quoted text.
		return value instanceof Number ? value.toString() : DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
}
