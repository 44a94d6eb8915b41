/*
 * Parallel arrays: the column name at index i has the SQL type at index i.
 */
package unnamed;

/**
 * Spalten der Tabelle tDbSchemeMetaInfo.
 */
public class SchemeMetaInfo {

	public static final String[] columnNames = {"SchemeVersion"};

	public static final String[] columnTypes = {"REAL"};
}
