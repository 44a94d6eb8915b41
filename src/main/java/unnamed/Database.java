/*
 * A thin wrapper over one SQLiteDatabase. open creates or opens the app-private file, and the
 * other methods pass SQL, inserts and updates through. Row values arrive as a PropertyMap and are
 * converted to ContentValues by type. Transactions must be paired: beginTransaction first, then
 * endTransaction, where success decides between commit and rollback.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

/**
 * Die SQLite-Datenbank der POIs und des Punktindex.
 */
public class Database {

	/** Dateiname der Datenbank im Speicher der App */
	public static final String FILE_NAME = "pointindex.db";

	private final SQLiteDatabase db;

	public Database(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * Oeffnet die Datenbank der App und legt sie beim ersten Mal an.
	 */
	public static Database open(Context context) {
		return new Database(context.openOrCreateDatabase(FILE_NAME, Context.MODE_PRIVATE, null));
	}

	public boolean isOpen() {
		return db.isOpen();
	}

	public void close() {
		db.close();
	}

	public void beginTransaction() {
		db.beginTransaction();
	}

	/**
	 * Mit success wird die Transaktion uebernommen, sonst zurueckgerollt.
	 */
	public void endTransaction(boolean success) {
		if (success) {
			// Success must be marked before endTransaction; without it SQLite rolls the
			// transaction back.
			db.setTransactionSuccessful();
		}
		db.endTransaction();
	}

	public void execute(String sql) {
		db.execSQL(sql);
	}

	public DbCursor query(String sql) {
		// The caller has to close the returned cursor.
		return new DbCursor(db.rawQuery(sql, null));
	}

	public void insert(String table, PropertyMap values) {
		// insertOrThrow raises an SQLException on failure instead of returning -1.
		db.insertOrThrow(table, null, toContentValues(values));
	}

	/**
	 * Aendert die Zeile mit der gegebenen ID.
	 */
	public void update(String table, PropertyMap values, String id) {
		// The id is bound as a parameter, not spliced into the SQL; if no row matches, nothing
		// changes and no error is raised.
		db.update(table, toContentValues(values), "ID=?", new String[]{id});
	}

	private static ContentValues toContentValues(PropertyMap map) {
		ContentValues values = new ContentValues();
		for (Iterator i = map.keys().iterator(); i.hasNext();) {
			String key = (String) i.next();
			Object value = map.get(key);
			// A null value writes SQL NULL into the column.
			if (value == null) {
				values.putNull(key);
			} else if (value instanceof Integer || value instanceof Long) {
				// Integer and Long are stored as Long, other Numbers as Double, and anything else
				// as its toString text; for example, 3 becomes 3L and 2.5f becomes 2.5.
				values.put(key, Long.valueOf(((Number) value).longValue()));
			} else if (value instanceof Number) {
				values.put(key, Double.valueOf(((Number) value).doubleValue()));
			} else {
				values.put(key, value.toString());
			}
		}
		return values;
	}
}
