/*
 * Pojo task that, when executed, sets a named value field on its target from the stored string,
 * parsed by parseValue; missing or non-value fields are skipped.
 */
package unnamed;

/*
 * Convenience task for pojo transport
 */
class StringSetTask extends PojoTask {

	private String fieldName;

	private String raw;

	public StringSetTask(String pojoPath, String fieldName, String valueStr) {
		this.pojoPath = pojoPath;
		this.fieldName = fieldName;
		raw = valueStr;
	}

	@Override
	public void execute() {
		PojoField f = target.getField(fieldName);

		if (f != null && f instanceof ValueField) {
			((ValueField) f)
					.setValue(parseValue(raw));
		}

	}

}
