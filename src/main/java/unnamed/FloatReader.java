/*
 * Reads a Float however it was stored, by turning the value into text and parsing that text.
 */
package unnamed;

/**
 * Liest einen Float-Wert, gespeichert als Wert oder als Text.
 */
class FloatReader implements FieldReader {

	public Object readField(ObjectSerializer serializer, JsonMap source, String field, Class fieldType) {
		// A number and a numeric string both parse; a missing value becomes "null" and throws
		// NumberFormatException.
		return Float.valueOf(String.valueOf(source.get(field)));
	}

	public Object readElement(ObjectSerializer serializer, JsonList array, int index, Class elementType) {
		return Float.valueOf(String.valueOf((Object) array.get(index)));
	}
}
