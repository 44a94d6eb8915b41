/*
 * Field writer that passes values through as they are: each value is put under its key into a map,
 * or appended to a list.
 */
package unnamed;

/**
 * Schreibt Text, Zahlen und Booleans unverändert.
 */
class TextWriter implements FieldWriter {

	public void writeField(ObjectSerializer serializer, String key, Object value, JsonMap destination) {
		destination.put(key, value);
	}

	public void writeElement(ObjectSerializer serializer, Object value, JsonList destination) {
		destination.add(value);
	}
}
