/*
 * Wraps a Bluetooth device found by the search. connect opens a GATT link, and connection changes
 * arrive later on the callback, which hands them to the main thread to update the state and the
 * status text.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;

/**
 * Ein Herzfrequenz-Sensor, den die Bluetooth-Suche gefunden hat; verbindet sich über GATT.
 */
public class HeartRateService {

    final BluetoothDevice device;
    BluetoothGatt gatt;
    boolean connected;

    HeartRateService(BluetoothDevice device) {
        this.device = device;
    }

    public String getName() {
        String name = device.getName();
        // Devices without a name are shown by their address.
        return name == null ? device.getAddress() : name;
    }

    /**
     * Baut die Verbindung auf; false, wenn das nicht geht. Den Verbindungszustand meldet der
     * Adapter später an status (auf dem Haupt-Thread).
     */
    public boolean connect(final TextMenuItem status) {
        // autoConnect false asks for a direct connection now rather than waiting for the device to
        // come in range.
        gatt = device.connectGatt(MIDlet.ges8(), false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int state, final int newState) {
                // GATT callbacks arrive off the main thread, so connected and the status text are
                // only written inside the posted task.
                Navigator.invokeLater(new Runnable() {
                    public void run() {
                        connected = newState == BluetoothProfile.STATE_CONNECTED;
                        status.setText((connected ? Strings.connectedText : Strings.disconnectedText) + getName());
                    }
                });
            }
        });
        // True only means a GATT object was made; whether the connection comes up is reported
        // later through status.
        return gatt != null;
    }
}
