/*
 * Wraps an object so that its public fields can be reached by name through reflection.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Ein Pojo (oder ein Objekt-Feld eines Pojos), dessen öffentliche Felder über den Namen erreicht werden.
 */
class PojoField {
	final Object pojo;

	PojoField(Object pojo) {
		this.pojo = pojo;
	}

	/**
	 * Feld nach Namen: Zahlen, Text und Booleans als ValueField, Objekte als PojoField; null, wenn es
	 * fehlt oder leer ist.
	 */
	PojoField getField(String name) {
		try {
			Field field = pojo.getClass().getField(name);
			Class type = field.getType();
			// Primitives, strings, Booleans and Number subclasses become ValueField leaves; any
			// other field is followed into its value.
			if (type.isPrimitive() || type == String.class || type == Boolean.class
					|| Number.class.isAssignableFrom(type)) {
				return new ValueField(pojo, field);
			}
			Object value = field.get(pojo);
			return value != null ? new PojoField(value) : null;
		} catch (Exception e) {
			return null;
		}
	}
}
