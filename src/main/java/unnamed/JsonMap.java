/*
 * Holds a JSON object as an insertion-ordered map from string keys to tokenizer values, built by
 * put or parsed from a tokenizer; the typed getters cast when they read.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * JSON-Objekt (Dictionary): Schlüssel in Einfügereihenfolge, Werte wie JsonTokenizer sie liefert.
 */
public class JsonMap {
	private final LinkedHashMap map = new LinkedHashMap();

	public JsonMap() {
	}

	/** Ein Objekt "{...}" aus dem Tokenizer lesen. */
	public JsonMap(JsonTokenizer t) {
		if (t.nextClean() != '{') {
			throw t.error("'{' erwartet");
		}
		int c = t.nextClean();
		if (c == '}') {
			return;
		}
		t.back(c);
		do {
			// The key is any value turned into text, so unquoted words and numbers also work, and
			// a JSON null key becomes "null".
			String key = String.valueOf(t.nextValue());
			if (t.nextClean() != ':') {
				throw t.error("':' erwartet nach " + key);
			}
			// A repeated key keeps its first position but takes the later value, as LinkedHashMap
			// does.
			map.put(key, t.nextValue());
			c = t.nextClean();
		} while (c == ',');
		if (c != '}') {
			throw t.error("'}' erwartet");
		}
	}

	public boolean has(String key) {
		return map.containsKey(key);
	}

	public Object get(String key) {
		return map.get(key);
	}

	public String getString(String key) {
		Object value = map.get(key);
		// Gives null both for a missing key and for a JSON null.
		return value != null ? value.toString() : null;
	}

	public DataObject getChild(String key) {
		return (DataObject) map.get(key);
	}

	public JsonMap getMap(String key) {
		// Compiles only because DataObject is a JsonMap; getMap and getArray are other names for
		// getChild and getList.
		return getChild(key);
	}

	public JsonList getList(String key) {
		return (JsonList) map.get(key);
	}

	public JsonList getArray(String key) {
		return getList(key);
	}

	public Iterator keys() {
		return map.keySet().iterator();
	}

	public void put(String key, Object value) {
		map.put(key, value);
	}

	public String toString() {
		return map.toString();
	}
}
