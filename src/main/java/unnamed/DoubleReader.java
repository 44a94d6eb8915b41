/*
 * Converts a stored field or array element to Double through its text, so both the number 2.5 and
 * the string "2.5" give 2.5. A missing value becomes the text "null" and throws
 * NumberFormatException.
 */
package unnamed;

/**
 * Liest einen Double-Wert, gespeichert als Wert oder als Text.
 */
class DoubleReader implements FieldReader {

	public Object readField(ObjectSerializer serializer, JsonMap source, String field, Class fieldType) {
		return Double.valueOf(String.valueOf(source.get(field)));
	}

	public Object readElement(ObjectSerializer serializer, JsonList array, int index, Class elementType) {
		return Double.valueOf(String.valueOf((Object) array.get(index)));
	}
}
