/*
 * Receives BLE scan hits for a BleScanner, reports each newly seen device address once to the
 * scanner's listener, and ends the scan on the first hit that arrives after the time limit.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class BleScanCallback implements BluetoothAdapter.LeScanCallback {

    final BleScanner scanner;

    BleScanCallback(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Whole seconds since the scanner's startTime; e.g. 10,999 ms gives 10, so stopping begins
        // at 11,000 ms.
        int durationInSec = (int) (System.currentTimeMillis() - scanner.startTime) / 1000;
        String address = device.getAddress();
        // Devices are keyed by address, so repeated advertisements from one device are reported
        // only once.
        if (scanner.devices.get(address) == null) {
            scanner.devices.put(address, device);
            if (this.scanner.listener != null) {
                this.scanner.listener.onScanResult(new DeviceInfo(device.getName(), device.getAddress()), false);
            }
        }

        // stop scanning once more than 10 seconds have passed
        if (durationInSec > 10) {
            // The limit is checked only when a hit arrives, so with no hits the scan is not
            // stopped here.
            scanner.stopScan();

            if (this.scanner.listener != null) {
                // A null device with the flag set tells the listener the scan has ended.
                this.scanner.listener.onScanResult(null, true);
            }
        }
    }
}
