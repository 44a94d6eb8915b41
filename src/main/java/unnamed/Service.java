/*
 * Interface Service with no members of its own.
 */
package unnamed;

public interface Service {
}
