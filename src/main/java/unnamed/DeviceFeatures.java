/*
 * Answers feature checks from the bit flags of the shared DeviceState; has is true if any bit of
 * feature is set there.
 */
package unnamed;

/**
 * Die Merkmale des Geräts (die Bits von DeviceState).
 */
public class DeviceFeatures {

    static final DeviceFeatures instance = new DeviceFeatures();

    public static DeviceFeatures getInstance() {
        return instance;
    }

    public boolean has(int feature) {
        return DeviceState.INSTANCE.hasFlag(feature);
    }
}
