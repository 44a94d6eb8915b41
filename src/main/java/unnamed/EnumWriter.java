/*
 * Stores an enum as its name() text, which EnumReader reads back with Enum.valueOf; a null value
 * throws NullPointerException.
 */
package unnamed;

/**
 * Schreibt eine Enum-Konstante mit ihrem Namen.
 */
class EnumWriter implements FieldWriter {

	public void writeField(ObjectSerializer serializer, String key, Object value, JsonMap destination) {
		destination.put(key, ((Enum) value).name());
	}

	public void writeElement(ObjectSerializer serializer, Object value, JsonList destination) {
		destination.add(((Enum) value).name());
	}
}
