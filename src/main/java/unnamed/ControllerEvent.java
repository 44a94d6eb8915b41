/*
 * Carries a fixed event type and a consumed flag; consume only sets the flag, and nothing here
 * clears it.
 */
package unnamed;

/**
 * Ereignis eines Controllers, das ein Listener verbrauchen kann.
 */
public class ControllerEvent {
    private final int type;
    private boolean consumed;

    public ControllerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void consume() {
        consumed = true;
    }
}
