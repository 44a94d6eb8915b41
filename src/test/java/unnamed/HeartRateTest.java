/*
 * Robolectric tests for the heart-rate sensor flow. One test drives the app's heart-rate menu
 * through a faked Bluetooth LE scan and a selection; the other exercises BleScanner directly. Both
 * feed scan results by invoking the LeScanCallback the code registered with the shadowed default
 * adapter, so a scan must already be running before that callback is fetched. The menu, click,
 * current and texts helpers come from FeaturePopupTest through the static import.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FeaturePopupTest.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import wmdev.apps.navBrowser.NavBrowser;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class HeartRateTest {

    /**
     * Collects one string per listener call, in call order: "name address" for a device, "end
     * <finished>" for the end notice.
     */
    final Vector reported = new Vector();

    @Before
    public void start() {
        // Clearing the singleton makes each test build a new registry and heart-rate service
        // instead of reusing one left by an earlier test.
        ServiceRegistry.instance = null;
        Robolectric.buildActivity(NavBrowser.class).setup();
        // Draining the main looper runs the work the activity posted during setup before any
        // screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a shadow device with the given address and name, as a real scan would report it.
     */
    static BluetoothDevice device(String address, String name) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(address);
        shadowOf(d).setName(name);
        return d;
    }

    @Test
    public void menuListsFoundSensorsAndConnectsTheChosenOne() throws Exception {
        MainScreen main = Navigator.getMainScreen();
        menu(Strings.heartRateTitle);
        MapHost menu = main.heartRateMenu.getMenu();
        assertSame(menu, current());
        assertTrue(texts().startsWith("Herzfrequenz|" + Strings.heartRateDialogText + "|Sensoren suchen|"));

        click(Strings.deviceListTitle);
        assertEquals("Sensoren suchen|Sensor|Status: |Auswählen|Schließen|", texts());
        // Takes the first LE callback registered on the shadow adapter; opening the device list is
        // what started the scan, otherwise the iterator would be empty.
        BluetoothAdapter.LeScanCallback cb = (BluetoothAdapter.LeScanCallback) shadowOf(
                BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().iterator().next();
        cb.onLeScan(device("00:11:22:33:44:55", "Brustgurt"), -50, new byte[0]);
        cb.onLeScan(device("00:11:22:33:44:66", "Uhr"), -60, new byte[0]);

        // Closing and reopening the list shows that found sensors are kept between openings, since
        // the reopened list starts with Brustgurt.
        click(Strings.closeLabel);
        assertSame(menu, current());
        click(Strings.deviceListTitle);
        assertTrue(texts().startsWith("Sensoren suchen|Sensor|Brustgurt|"));
        // Selecting starts a connection to the first listed sensor, which sets both the status
        // line and the service's device name.
        click(Strings.selectLabel);
        assertTrue(texts().contains("Status: Verbinde mit Brustgurt|"));
        assertEquals("Brustgurt", main.heartRateMenu.service.getName());

        click(Strings.closeLabel);
        click("Zurück");
        assertSame(main, current());
    }

    @Test
    public void scanReportsEachAddressOnceAndEndsAfterTenSeconds() {
        BleScanner scanner = new BleScanner(new BleScanListener() {
            public void onScanResult(DeviceInfo device, boolean finished) {
                reported.addElement(device == null ? "end " + finished : device.name + " " + device.address);
            }
        });
        assertTrue(scanner.startScan());
        BluetoothDevice a = device("00:11:22:33:44:55", "A");
        // The same device reported twice, with different signal strengths, yields only one entry,
        // so results are filtered by address.
        scanner.callback.onLeScan(a, -50, null);
        scanner.callback.onLeScan(a, -40, null);
        scanner.callback.onLeScan(device("00:11:22:33:44:66", "B"), -50, null);
        assertEquals("[A 00:11:22:33:44:55, B 00:11:22:33:44:66]", reported.toString());

        // Moving startTime back by exactly 10000 ms leaves the scan running, and the repeated A is
        // still ignored, so the size stays 2; the extra 1000 ms below pushes the elapsed time past
        // ten seconds.
        scanner.startTime -= 10000; // 10 s: still scanning
        scanner.callback.onLeScan(a, -50, null);
        assertEquals(2, reported.size());
        scanner.startTime -= 1000;
        scanner.callback.onLeScan(a, -50, null);
        // On timeout the listener gets a null device with finished true, scanning is cleared and
        // the callback is unregistered from the adapter.
        assertEquals("end true", reported.lastElement());
        assertFalse(scanner.scanning);
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }
}
