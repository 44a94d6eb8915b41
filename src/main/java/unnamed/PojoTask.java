/*
 * run walks pojoPath one field at a time from the root; once a step fails, target is null and
 * execute is skipped, otherwise subclasses act on target.
 */
package unnamed;

/**
 * Aufgabe an einem Pojo: pojoPath ("a.b", leer für die Wurzel) führt von der Wurzel zum Ziel.
 */
abstract class PojoTask {
	String pojoPath;
	/** Ziel der Aufgabe, gesetzt von run */
	PojoField target;

	public abstract void execute();

	/** Das Ziel unter root suchen und die Aufgabe darauf ausführen; fehlt es, geschieht nichts. */
	public void run(Object root) {
		target = new PojoField(root);
		if (pojoPath != null && pojoPath.length() > 0) {
			String[] names = pojoPath.split("\\.");
			for (int i = 0; i < names.length && target != null; i++) {
				target = target.getField(names[i]);
			}
		}
		if (target != null) {
			execute();
		}
	}

	/** Text als JSON-Wert lesen: Zahl, Boolean, Text in Anführungszeichen oder das Wort selbst. */
	protected Object parseValue(String text) {
		try {
			return new JsonTokenizer(new java.io.ByteArrayInputStream(text.getBytes("UTF-8"))).nextValue();
		} catch (Exception e) {
			// On any parse failure the raw text is returned, so an unquoted word stays a string.
			return text;
		}
	}
}
