/*
 * FieldWriter for array fields. Each element is written with the writer registered for the
 * component type, or as a nested object when there is none, and the resulting JsonList is stored
 * under the key.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Schreibt ein Array als JsonList: jedes Element mit dem Writer seines Typs, sonst als Objekt.
 */
class ArrayWriter implements FieldWriter {

	public void writeField(ObjectSerializer serializer, String key, Object value, JsonMap destination)
			throws IllegalAccessException {
		Class componentType = value.getClass().getComponentType();
		// The writer is looked up once for the component type, so every element takes the same
		// branch below.
		FieldWriter writer = serializer.getWriter(componentType);
		JsonList list = new JsonList();
		for (int i = 0; i < Array.getLength(value); i++) {
			if (writer != null) {
				writer.writeElement(serializer, Array.get(value, i), list);
			} else {
				list.add(serializer.writeObject(Array.get(value, i), componentType));
			}
		}
		destination.put(key, list);
	}

	public void writeElement(ObjectSerializer serializer, Object value, JsonList destination) {
		// wie ArrayReader: Arrays in Arrays werden nicht unterstützt
		throw new IllegalArgumentException("ArrayWriter - nested arrays not supported.");
	}
}
