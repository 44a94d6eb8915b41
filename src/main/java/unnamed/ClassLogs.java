/*
 * Declares no members of its own; everything comes from Loggers.
 */
package unnamed;

public class ClassLogs extends Loggers {
}
