/*
 * Factory that creates a new ClassLogger for a class on every call.
 */
package unnamed;

public class Loggers {
	public static ClassLogger forClass(Class c) {
		return new ClassLogger(c);
	}
}
