/*
 * Callback contract for receiving one value that is passed on later.
 */
package unnamed;

/**
 * Nimmt einen Wert entgegen, den eine ValueDispatchTask später weitergibt.
 */
public interface ValueReceiver {
	void passValueViaDetour(Object value);
}
