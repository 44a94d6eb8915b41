/*
 * Reads booleans through their string form: Boolean true or the text "true" in any case give true,
 * and everything else, null included, gives false.
 */
package unnamed;

/**
 * Liest einen Boolean-Wert, gespeichert als Wert oder als Text.
 */
class BooleanReader implements FieldReader {

	public Object readField(ObjectSerializer serializer, JsonMap source, String field, Class fieldType) {
		return Boolean.valueOf(String.valueOf(source.get(field)));
	}

	public Object readElement(ObjectSerializer serializer, JsonList array, int index, Class elementType) {
		return Boolean.valueOf(String.valueOf((Object) array.get(index)));
	}
}
