/*
 * Turns a stored constant name back into an enum constant of the requested class, the reverse of
 * EnumWriter.
 */
package unnamed;

/**
 * Liest eine Enum-Konstante aus ihrem Namen.
 */
class EnumReader implements FieldReader {

	public Object readField(ObjectSerializer serializer, JsonMap source, String field, Class fieldType) {
		// Enum.valueOf throws IllegalArgumentException when the stored name matches no constant.
		return Enum.valueOf(fieldType, source.getString(field));
	}

	public Object readElement(ObjectSerializer serializer, JsonList array, int index, Class elementType) {
		return Enum.valueOf(elementType, array.get(index));
	}
}
