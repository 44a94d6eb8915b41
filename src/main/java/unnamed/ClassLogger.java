/*
 * Behaves exactly like ClassLog; the constructor only passes the class up.
 */
package unnamed;

/**
 * Anderer Name für ClassLog.
 */
public class ClassLogger extends ClassLog {
	ClassLogger(Class c) {
		super(c);
	}
}
