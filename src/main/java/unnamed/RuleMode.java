/*
 * Enum of three rule modes with no fields or methods.
 */
package unnamed;

public enum RuleMode {
	POSITIVE,
	NEGATIVE,
	EXCLUDE
}
