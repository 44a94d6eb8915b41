/*
 * Singleton created on first use that listens to its own BLE scanner. findHeartRateServices starts
 * a scan when none is running and returns a copy of what has been found so far. onScanResult adds
 * a HeartRateService for each reported device.
 */
package unnamed;

import java.util.Vector;

/**
 * Die gefundenen Dienste: eine Bluetooth-LE-Suche nach Herzfrequenz-Sensoren, die bei jeder
 * Abfrage neu startet, wenn sie nicht mehr läuft.
 */
public class ServiceRegistry implements BleScanListener {

    static ServiceRegistry instance;

    final BleScanner scanner = new BleScanner(this);
    final Vector heartRateServices = new Vector();

    public static ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    /** Die bisher gefundenen Herzfrequenz-Sensoren; startet die Suche, wenn sie nicht läuft. */
    public HeartRateService[] findHeartRateServices() {
        if (!scanner.scanning) {
            scanner.startScan();
        }
        // Copying under the lock gives callers an array that results arriving later from the scan
        // callback cannot change.
        synchronized (heartRateServices) {
            HeartRateService[] result = new HeartRateService[heartRateServices.size()];
            heartRateServices.copyInto(result);
            return result;
        }
    }

    public void onScanResult(DeviceInfo device, boolean finished) {
        // A null device adds nothing; otherwise the Android device is looked up by the report's
        // address in the scanner's map, whatever the finished flag says.
        if (device != null) {
            synchronized (heartRateServices) {
                heartRateServices.addElement(new HeartRateService(
                        (android.bluetooth.BluetoothDevice) scanner.devices.get(device.address)));
            }
        }
    }
}
