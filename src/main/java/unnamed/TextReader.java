/*
 * Field reader that yields strings: object fields through getString and list elements through
 * toString.
 */
package unnamed;

/**
 * Liest Text.
 */
class TextReader implements FieldReader {

	public Object readField(ObjectSerializer serializer, JsonMap source, String field, Class fieldType) {
		return source.getString(field);
	}

	public Object readElement(ObjectSerializer serializer, JsonList array, int index, Class elementType) {
		Object value = array.get(index);
		// E.g. a number 5 in the list comes back as "5", and null stays null.
		return value != null ? value.toString() : null;
	}
}
