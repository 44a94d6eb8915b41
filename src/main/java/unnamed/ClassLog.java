/*
 * Puts the simple name of the class it was made for in front of each debug message, then passes
 * the message to Log.
 */
package unnamed;

/**
 * Protokoll einer Klasse; gibt an Log weiter.
 */
public class ClassLog {
	final String name;

	ClassLog(Class c) {
		name = c.getSimpleName();
	}

	public void debug(String msg) {
		Log.debug(name + ": " + msg);
	}
}
