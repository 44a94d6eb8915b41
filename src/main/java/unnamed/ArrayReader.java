/*
 * Builds a Java array for a field from a JSON list, sized to the list. For each item it uses the
 * serializer's reader for the component type, or calls readObject when no reader is registered.
 * Reading an array as an element of another array always throws.
 */
package unnamed;

import java.lang.reflect.Array;

class ArrayReader implements ValueReader {

	ArrayReader() {
	}

	@Override
	public Object readField(ObjectSerializer serializer, JsonMap source, String field, Class fieldType) throws ClassNotFoundException,
			IllegalAccessException, InstantiationException {

		Class componentType = fieldType.getComponentType();
		FieldReader reader = serializer.getReader(componentType);

		JsonList sub = source.getList(field);
		int size = sub.size();
		Object array = Array.newInstance(componentType, size);

		if (reader != null) {
			for (int i = 0; i < size; i++) {
				Array.set(array, i, reader.readElement(serializer, sub, i, componentType));
			}
		} else {
			for (int i = 0; i < size; i++) {
				Array.set(array, i, serializer.readObject(sub.get(i), componentType));
			}
		}
		return array;
	}

	@Override
	public Object readElement(ObjectSerializer serializer, JsonList array, int index, Class fieldType) {
		try {
			throw new Exception("ArrayReader - nested arrays not supported yet.");
		} catch (Exception e) {
			// rethrow uses an unchecked generic cast, so the checked Exception leaves readElement
			// without a throws clause.
			throw rethrow(e);
		}
	}

	// wirft eine Exception ungeprueft weiter
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
