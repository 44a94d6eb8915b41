/*
 * Named values in PropertyMap text form, with a changed flag. put sets the flag, parsing in the
 * constructor does not, and setChanged lets callers set or clear it.
 */
package unnamed;

/**
 * Bearbeitbarer Text eines Datensatzes: benannte Werte im Format von PropertyMap ("k=v k2=v2").
 */
public class TextBuffer {

	private final PropertyMap values = new PropertyMap();
	private boolean changed;

	public TextBuffer() {
	}

	public TextBuffer(String text) {
		values.parse(text);
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public void put(String key, Object value) {
		values.put(key, value);
		changed = true;
	}

	public String getString(String key) {
		return values.getString(key);
	}

	@Override
	public String toString() {
		// Gives the current values in PropertyMap's text form.
		return values.toString();
	}
}
