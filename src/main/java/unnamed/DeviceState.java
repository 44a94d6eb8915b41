/*
 * Keeps a bit mask and a mode in one shared instance. hasFlag is true when any bit of flag is set;
 * for example, flags 0b101 with flag 0b100 gives true.
 */
package unnamed;

/**
 * Merkmale (Bits) und Betriebsart des Geräts.
 */
public class DeviceState {

    public static final DeviceState INSTANCE = new DeviceState();

    int flags;
    int mode;

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
