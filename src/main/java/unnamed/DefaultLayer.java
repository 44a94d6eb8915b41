/*
 * Concrete BaseLayer with no members of its own, so BaseLayer supplies everything.
 */
package unnamed;

public class DefaultLayer extends BaseLayer {
}
