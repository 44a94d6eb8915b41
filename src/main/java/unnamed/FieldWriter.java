/*
 * The writing side of FieldReader: puts one value into a JSON map under a key, or adds it to a
 * list.
 */
package unnamed;

/**
 * Schreibt einen Wert für den ObjectSerializer: als Feld in ein Dictionary oder als Element in ein Array.
 */
public interface FieldWriter {

	void writeField(ObjectSerializer serializer, String key, Object value, JsonMap destination)
			throws IllegalAccessException;

	void writeElement(ObjectSerializer serializer, Object value, JsonList destination);
}
