/*
 * Sets a pojo's reflected field from any value by converting the value's string form to the
 * field's type; @SneakyThrows lets parse and reflection exceptions pass without being declared.
 */
package unnamed;

import java.lang.reflect.Field;

import lombok.SneakyThrows;

/**
 * Ein Wert-Feld (Zahl, Text, Boolean) eines Pojos.
 */
class ValueField extends PojoField {
	final Field field;

	ValueField(Object pojo, Field field) {
		super(pojo);
		this.field = field;
	}

	/** Den Wert in den Typ des Feldes wandeln und setzen. */
	@SneakyThrows
	void setValue(Object value) {
		Class type = field.getType();
		// Numbers and booleans are parsed from String.valueOf, so both the Integer 5 and the text
		// "5" set an int field to 5. A null value becomes "null", which fails for number fields.
		// Boolean.valueOf gives true only for "true", ignoring case.
		String text = String.valueOf(value);
		if (type == int.class || type == Integer.class) {
			value = Integer.valueOf(text);
		} else if (type == long.class || type == Long.class) {
			value = Long.valueOf(text);
		} else if (type == double.class || type == Double.class) {
			value = Double.valueOf(text);
		} else if (type == float.class || type == Float.class) {
			value = Float.valueOf(text);
		} else if (type == boolean.class || type == Boolean.class) {
			value = Boolean.valueOf(text);
		} else if (type == String.class && value != null) {
			value = text;
		}
		field.set(pojo, value);
	}
}
