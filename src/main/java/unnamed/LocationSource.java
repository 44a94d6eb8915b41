/*
 * Base for position providers. Subclasses implement start, stop and the state queries, while
 * setState maps state 3 to stop and any other state to start. update pushes each new position
 * first into the core's navigation info, then to the core, then to every attached MenuNode as a
 * ControllerEvent(1).
 */
package unnamed;

import java.util.Vector;

/**
 * Quelle der Position und GPS-Controller: startet und stoppt die Standortabfrage über den
 * Zustand (2 verbunden, 3 getrennt) und meldet neue Positionen an die angemeldeten Menüs.
 */
public abstract class LocationSource implements PositionSource {

    protected final Object lock = new Object();
    /** Die letzte gültige Position. */
    protected final PositionBuffer positionCache = new PositionBuffer();
    /**
     * The attached MenuNodes; attachChild keeps each at most once.
     */
    final Vector children = new Vector();

    public abstract boolean setGpsEnabled(boolean enabled);

    public abstract boolean isGpsEnabled(boolean fast);

    public abstract void checkOrientation();

    public abstract String getStatusText();

    protected abstract int getState();

    public abstract UpdateContext getCurrentUpdate();

    public abstract boolean useOrientation();

    public abstract boolean isListening();

    protected abstract void start(int counter) throws Exception;

    protected abstract void stop();

    /** 1, wenn die letzte Position eine Richtung hat, sonst 0. */
    int getOrientation() {
        UpdateContext u = positionCache.last;
        // A null last position or a direction of 0 or less both give 0.
        return u != null && u.getDirection() > 0 ? 1 : 0;
    }

    protected String loadSetting(String key) {
        return Config.getInstance().get(key);
    }

    /** 2 startet die Standortabfrage, 3 beendet sie; scheitert der Start, erfährt es der Aufrufer. */
    public void setState(int state) {
        // State 3 always stops; any other state starts with counter 1 only when the source is
        // stopped, so repeated calls while running don't restart it.
        if (state == 3) {
            stop();
        } else if (getState() == 3) {
            try {
                start(1);
            } catch (Exception e) {
                // Rethrown unchecked because setState declares no exceptions.
                throw new WrappedRuntimeException(e);
            }
        }
    }

    public void disconnect() {
        setState(3);
    }

    public void attachChild(MenuNode child) {
        // Attaching the same node twice keeps one entry, so it is notified once per update.
        if (!children.contains(child)) {
            children.addElement(child);
        }
    }

    public void detachChild(MenuNode child) {
        children.removeElement(child);
    }

    /** Meldet eine neue Position (null: keine) an die angemeldeten Menüs. */
    void update(UpdateContext u) {
        // Die Navigation (PoIs, Wegpunkte) rechnet mit der letzten Position.
        GpsPosition p = u == null ? null : u.getPosition();
        // Set before onPositionChanged so the core already sees the new fix; a null update clears
        // it.
        App.getCore().getNavInfo().fix = p == null ? null
                : new GpsFix(p.getLatitude(), p.getLongitude(), p.getAltitude());
        App.getCore().onPositionChanged(this);
        // Iterates a snapshot, so a node that detaches during onAction does not disturb the loop.
        Object[] c = children.toArray();
        for (int i = 0; i < c.length; i++) {
            ((MenuNode) c[i]).onAction(new ControllerEvent(1), u);
        }
    }
}
