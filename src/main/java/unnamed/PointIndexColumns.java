/*
 * Two parallel arrays whose positions must match: entry i of columnTypes is the SQL type of column
 * i in columnNames.
 */
package unnamed;

/**
 * Spalten der Tabelle tPointIndex, in der Reihenfolge, in der PointIndexSerializer sie liest
 * (ab PointColumns.OFFSET). Version (Spalte 13) schreibt er nicht; sie haelt die Lage der folgenden.
 */
public class PointIndexColumns {

	public static final String[] columnNames = {"_id", "ID",
			"ClusterIndex0", "ClusterIndex1", "ClusterIndex2", "ClusterIndex3", "ClusterIndex4",
			"Latitude", "Longitude", "Altitude", "Type", "Category", "Properties", "Version",
			"ParentID", "ChildCount", "ChildIds", "Name"};

	/**
	 * The five cluster index columns default to -1; _id is the integer primary key and ID must be
	 * unique, non-null text.
	 */
	public static final String[] columnTypes = {"INTEGER PRIMARY KEY", "TEXT UNIQUE NOT NULL",
			"INTEGER DEFAULT -1", "INTEGER DEFAULT -1", "INTEGER DEFAULT -1", "INTEGER DEFAULT -1",
			"INTEGER DEFAULT -1", "REAL", "REAL", "REAL", "INTEGER", "INTEGER", "TEXT", "INTEGER",
			"TEXT", "INTEGER", "TEXT", "TEXT"};
}
