/*
 * Contract for tree nodes that can be marked as stored.
 */
package unnamed;

/**
 * Knoten eines Punktbaums, der selbst keine Zeile hat.
 */
public interface TreeNode {

	void markStored();
}
