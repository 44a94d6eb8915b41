/*
 * Wraps an Android Cursor, which starts before the first row. next must return true before any
 * column is read. The getters read the current row by zero-based column index.
 */
package unnamed;

/**
 * Ergebnis einer Abfrage, zeilenweise mit next() zu lesen; Spalten nach ihrer Nummer.
 */
public class DbCursor {

	private final android.database.Cursor cursor;

	public DbCursor(android.database.Cursor cursor) {
		this.cursor = cursor;
	}

	public boolean next() {
		return cursor.moveToNext();
	}

	public String getString(int column) {
		return cursor.getString(column);
	}

	/** der Text der Spalte, z.B. eine mit SqlUtil.joinIds verbundene Id-Liste */
	public String getData(int column) {
		return cursor.getString(column);
	}

	public double getDouble(int column) {
		return cursor.getDouble(column);
	}

	public long getLong(int column) {
		return cursor.getLong(column);
	}

	public int getInt(int column) {
		return cursor.getInt(column);
	}

	/**
	 * Releases the Android cursor; no getter works after this call.
	 */
	public void close() {
		cursor.close();
	}
}
