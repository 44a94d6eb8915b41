/*
 * Callback for reporting a status message as text.
 */
package unnamed;

public interface StatusListener {

    void showStatus(String status);
}
