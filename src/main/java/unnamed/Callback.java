/*
 * Single-method callback that a CallbackTask invokes through call().
 */
package unnamed;

/**
 * Ein Aufruf, den eine CallbackTask ausführt.
 */
public interface Callback {
	void call();
}
