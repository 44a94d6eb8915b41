/*
 * Receives BleScanner results: one call per found device, plus a final call at the end.
 */
package unnamed;

/**
 * Bekommt die Geräte eines Bluetooth-LE-Suchlaufs; device null mit finished true meldet sein Ende.
 */
public interface BleScanListener {

    void onScanResult(DeviceInfo device, boolean finished);
}
