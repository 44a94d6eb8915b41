/*
 * Interface counterpart of IntCallback that takes one int through handle.
 */
package unnamed;

/**
 * Empfänger eines int-Werts.
 */
public interface IntReceiver {
	void handle(int i);
}
