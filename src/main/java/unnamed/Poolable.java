/*
 * Base for pooled objects, chained in a single direction through next.
 */
package unnamed;

/**
 * Element of a pool or of a linked list of pooled objects.
 */
public class Poolable {

	public Poolable next;
}
