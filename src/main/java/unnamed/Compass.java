/*
 * Reports whether a compass can be used. isAvailable needs both the enabled flag from the
 * constructor and a magnetic field sensor on the device.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Der Kompass des Geräts.
 */
public class Compass {

    final boolean enabled;

    public Compass(float declination, boolean enabled, float offsetX, float offsetY) {
        this.enabled = enabled;
    }

    public boolean isAvailable() {
        return enabled && hasSensor();
    }

    /** Ob das Gerät einen Magnetfeldsensor hat. */
    static boolean hasSensor() {
        // A null SensorManager counts as no sensor, so hasSensor returns false instead of failing.
        SensorManager m = (SensorManager) MIDlet.ges8().getSystemService(Context.SENSOR_SERVICE);
        return m != null && m.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
    }
}
