package unnamed;

/*
 * Convenience task for pojo transport
 */
class StringSetTask extends PojoTask {

	private String path;

	private String raw;

	public StringSetTask(String pojoPath, String fieldName, String valueStr) {
		this.pojoPath = pojoPath;
		path = fieldName;
		raw = valueStr;
	}

	@Override
	public void execute() {
		// Only a ValueField is set; a missing field or any other type is ignored, and raw is
		// parsed only in that case.
		PojoField f = target.getField(path);

		if (f != null && f instanceof ValueField) {
			((ValueField) f)
					.setValue(parseValue(raw));
		}

	}

}
