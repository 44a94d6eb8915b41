/*
 * Holds a JSON array as an ordered list of the values JsonTokenizer produces, filled by add or
 * parsed from a tokenizer.
 */
package unnamed;

import java.util.ArrayList;

/**
 * JSON-Array.
 */
public class JsonList {
	private final ArrayList list = new ArrayList();

	public JsonList() {
	}

	/** Ein Array "[...]" aus dem Tokenizer lesen. */
	public JsonList(JsonTokenizer t) {
		if (t.nextClean() != '[') {
			throw t.error("'[' erwartet");
		}
		int c = t.nextClean();
		if (c == ']') {
			return;
		}
		t.back(c);
		do {
			list.add(t.nextValue());
			c = t.nextClean();
		} while (c == ',');
		if (c != ']') {
			throw t.error("']' erwartet");
		}
	}

	/** Element im Typ, den der Aufrufer erwartet (Objekte sind DataObject). */
	public <T> T get(int index) {
		return (T) list.get(index);
	}

	public int size() {
		return list.size();
	}

	public void add(Object value) {
		list.add(value);
	}

	public String toString() {
		return list.toString();
	}
}
