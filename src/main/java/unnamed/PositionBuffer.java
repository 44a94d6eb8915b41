/*
 * Keeps only the most recent UpdateContext; update and reset both overwrite it.
 */
package unnamed;

/**
 * Hält die letzte gültige Position.
 */
public class PositionBuffer {

    UpdateContext last;

    public void update(UpdateContext u) {
        last = u;
    }

    public void reset(UpdateContext u) {
        last = u;
    }
}
