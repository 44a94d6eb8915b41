/*
 * Starts and stops a Bluetooth LE scan filtered to the heart-rate service. Results go to a
 * BleScanCallback that shares this object's devices table, listener, startTime and scanning flag.
 */
package unnamed;

import java.util.Hashtable;
import java.util.UUID;

import android.bluetooth.BluetoothAdapter;

/**
 * Sucht Bluetooth-LE-Geräte mit dem Herzfrequenz-Dienst über den BluetoothAdapter des Geräts.
 * BleScanCallback meldet jede Adresse einmal an den Listener und beendet die Suche nach 10 s.
 */
public class BleScanner {

    /** Der Herzfrequenz-Dienst (0x180D) des Bluetooth-Standards. */
    static final UUID HEART_RATE_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");

    /** Gefundene Geräte nach Adresse. */
    final Hashtable devices = new Hashtable();
    BleScanListener listener;
    long startTime;
    boolean scanning;
    final BleScanCallback callback = new BleScanCallback(this);

    public BleScanner(BleScanListener listener) {
        this.listener = listener;
    }

    /** Startet die Suche; false, wenn es keinen Adapter gibt oder er sie ablehnt. */
    public boolean startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        // Recorded before the scan starts, as the reference for the callback's time limit.
        startTime = System.currentTimeMillis();
        // scanning takes the adapter's answer, so a refused start leaves it false.
        scanning = adapter.startLeScan(new UUID[] { HEART_RATE_SERVICE }, callback);
        return scanning;
    }

    public void stopScan() {
        // The flag is cleared first; without an adapter, clearing the flag is all that happens.
        scanning = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.stopLeScan(callback);
        }
    }
}
