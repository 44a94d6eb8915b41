/*
 * Subclasses supply accept, the only member; the class holds no state.
 */
package unnamed;

/**
 * Rückruf mit einem int-Wert.
 */
public abstract class IntCallback {
	public abstract void accept(int i);
}
