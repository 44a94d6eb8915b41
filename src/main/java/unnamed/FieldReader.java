/*
 * Reads one value of a given class from a JSON map field or a list element; only the map form
 * declares reflection exceptions.
 */
package unnamed;

/**
 * Liest einen Wert für den ObjectSerializer: ein Feld aus einem Dictionary oder ein Element aus einem Array.
 */
public interface FieldReader {

	Object readField(ObjectSerializer serializer, JsonMap source, String field, Class fieldType)
			throws ClassNotFoundException, IllegalAccessException, InstantiationException;

	Object readElement(ObjectSerializer serializer, JsonList array, int index, Class elementType);
}
