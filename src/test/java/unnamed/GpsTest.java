/*
 * Exercises the app's location handling under Robolectric. It covers simulated Android fixes fed
 * to the LocationTracker, the GPS menu that connects and disconnects it, the data form fed by it,
 * and the reconnect at start driven by the stored gpsConnected setting. Fixes go through the
 * shadow LocationManager and are delivered on the main looper, while menu actions finish on the
 * TaskQueue, so the tests wait with settle before checking. After each step the tests read back
 * the app's state, settings and status bar.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import wmdev.apps.navBrowser.NavBrowser;

/** GPS and location: Android fixes, the GPS menu, its data form, reconnect at start. */
@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class GpsTest {

    NavBrowser app;
    ShadowLocationManager lm;
    /**
     * Longitude for every later fix; tracking changes it to reach the 0/0 case and then restores
     * it.
     */
    double lon = 11.5;

    void start() {
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // The shadow of the activity's LocationManager lets the tests enable providers and inject
        // locations.
        lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the task queue (tasks up to 200 ms ahead) and then the main looper. */
    static void settle() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // The marker task is queued 200 ms ahead, so it counts down only after earlier queued
        // work, and await fails the test after 5 s instead of hanging.
        TaskQueue.schedule(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        }, 200, 0, false);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void fix(String provider, double lat, int satellites) {
        // Advancing the clock first gives each fix a timestamp 2 s later than the one before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location l = new Location(provider);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAltitude(520);
        l.setSpeed(10);
        l.setAccuracy(4);
        // A negative count sends the fix without extras, so no satellite count comes with it.
        if (satellites >= 0) {
            Bundle e = new Bundle();
            e.putInt("satellites", satellites);
            l.setExtras(e);
        }
        lm.simulateLocation(l);
        // Runs the listener callbacks that simulateLocation posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    double lat(LocationTracker t) {
        UpdateContext u = t.getCurrentUpdate();
        // Returns 0 when the tracker has no current update, for example after a rejected fix.
        return u == null ? 0 : u.getCoordinate().getLatitude();
    }

    /** Opens the GPS menu from the main screen's menu. */
    GpsMenuBase openGpsMenu() {
        ScreensTest.button(Navigator.mainWindow, "Menü").performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (Strings.GPS_MENU.equals(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                shadowOf(list).performItemClick(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (GpsMenuBase) Navigator.getInstance().getCurrent();
    }

    static String items(ListMenu m) {
        return m.texts.toString();
    }

    static void tap(ListMenu m, String item) {
        // Relies on the list's children being in the same order as texts.
        m.list.getChildAt(m.texts.indexOf(item)).performClick();
    }

    @Test
    public void androidFixes() throws Exception {
        start();
        LocationTracker t = NavBrowser.getGps(app);
        t.start(1);
        // A network fix is accepted while no satellites have been seen yet.
        fix("network", 48.2, -1);
        assertEquals(48.2, lat(t), 1e-9);
        assertEquals(131072, t.getProvider().getLastLocation().getFixType());
        fix("gps", 48.1, 5);
        assertEquals(48.1, lat(t), 1e-9);
        assertEquals(5, t.getCurrentUpdate().getSatelliteCount());
        fix("network", 48.3, -1);
        assertEquals("network fix ignored while satellites are seen", 48.1, lat(t), 1e-9);
        fix("gps", 48.4, -1);
        assertEquals("count kept without extras", 5, t.getCurrentUpdate().getSatelliteCount());
        fix("gps", 48.5, 0);
        assertNull("satellites lost", t.getCurrentUpdate());
        fix("gps", 48.6, 4);
        assertEquals(48.6, lat(t), 1e-9);
        // Calling the listener directly reports the provider as temporarily unavailable, which
        // drops the current update.
        t.listener.onStatusChanged("gps", LocationProvider.TEMPORARILY_UNAVAILABLE, null);
        assertNull(t.getCurrentUpdate());
        fix("gps", 48.7, 4);
        lm.setProviderEnabled("gps", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("provider disabled", t.getCurrentUpdate());
    }

    @Test
    public void tracking() throws Exception {
        start();
        LocationTracker t = NavBrowser.getGps(app);
        t.start(1);
        assertEquals("gps", t.getProvider().name);
        fix("gps", 0.05, 6);
        assertEquals("near the equator", 0.05, lat(t), 1e-9);
        // With latitude and longitude both at 0.05 the fix counts as near 0/0 and is dropped,
        // while latitude 0.05 on its own was kept.
        lon = 0.05;
        fix("gps", 0.05, 6);
        assertNull("near 0/0", t.getCurrentUpdate());
        lon = 11.5;
        fix("gps", 48.1, 6);
        assertEquals(4f, t.getCurrentUpdate().getAccuracy(), 0);
        t.stop();
        assertNull(t.getProvider());
        // stop clears both the provider and the cached last position.
        assertNull(t.positionCache.last);
        lm.setProviderEnabled("gps", false);
        lm.setProviderEnabled("network", true);
        // With GPS off and network enabled, the next start falls back to the network provider.
        lm.setProviderProperties("network", new ShadowLocationManager.ProviderProperties(true, false, true, false, false, false, false, 1, 2));
        t.start(1);
        assertEquals("network", t.getProvider().name);
        fix("network", 48.2, -1);
        assertEquals("fallback without criteria: no accuracy", -1f, t.getCurrentUpdate().getAccuracy(), 0);
    }

    @Test
    public void gpsMenu() throws Exception {
        start();
        GpsMenuBase menu = openGpsMenu();
        lm.setLocationEnabled(false);
        // With location disabled, connecting fails: the menu keeps its disconnected items, shows
        // the error, and does not store gpsConnected.
        tap(menu, Strings.OPEN_GPS);
        settle();
        assertEquals("[GPS verbinden, GPS suchen]", items(menu));
        assertTrue(menu.getDialog().text.contains("No LocationProvider found!"));
        assertEquals("GPS aus", Navigator.mainWindow.statusBar.getText());
        assertNull(Settings.getInstance().get("gpsConnected"));
        try {
            // setState(2) asks for the connected state and rethrows the missing-provider error
            // wrapped in a WrappedRuntimeException.
            NavBrowser.getGps(app).setState(2);
            fail();
        } catch (WrappedRuntimeException e) {
            assertEquals("No LocationProvider found!", e.getCause().getMessage());
        }
        Navigator.dismiss();
        lm.setLocationEnabled(true);
        tap(menu, Strings.OPEN_GPS);
        // While the connect runs on the TaskQueue, the menu shows only the wait item.
        assertEquals("[" + Strings.PLEASE_WAIT + "]", items(menu));
        settle();
        assertEquals("[GPS trennen, GPS-Daten, GPS suchen]", items(menu));
        assertEquals(2, NavBrowser.getGps(app).getState());
        assertEquals("GPS an", Navigator.mainWindow.statusBar.getText());
        assertEquals("true", Settings.getInstance().get("gpsConnected"));
        // Activating the recorder before disconnecting shows that closing GPS also ends its
        // session.
        NavBrowser.getRecorder(app).setActive(true);
        tap(menu, Strings.CLOSE_GPS);
        settle();
        assertEquals("[GPS verbinden, GPS suchen]", items(menu));
        assertEquals(3, NavBrowser.getGps(app).getState());
        assertNull(NavBrowser.getRecorder(app).getSession());
        assertEquals("false", Settings.getInstance().get("gpsConnected"));
        assertEquals("GPS aus", Navigator.mainWindow.statusBar.getText());
        tap(menu, Strings.OPEN_GPS);
        settle();
        // Searching from the connected state ends disconnected again, in state 3, with the same
        // items.
        tap(menu, Strings.SEARCH_GPS);
        settle();
        assertEquals("[GPS verbinden, GPS suchen]", items(menu));
        assertEquals(3, NavBrowser.getGps(app).getState());
        ScreensTest.button(menu, "Zurück").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Navigator.mainWindow, Navigator.getInstance().getCurrent());
    }

    @Test
    public void dataForm() throws Exception {
        start();
        GpsMenuBase menu = openGpsMenu();
        tap(menu, Strings.OPEN_GPS);
        settle();
        tap(menu, Strings.GPS);
        GpsDataForm form = (GpsDataForm) Navigator.getInstance().getCurrent();
        // The fix with 7 satellites arrives after the form is open, and settle lets the form
        // refresh from it.
        fix("gps", 48.1, 7);
        settle();
        String rows = "";
        for (int i = 0; i < form.size(); i++) {
            BaseItem row = (BaseItem) form.items.elementAt(i);
            rows += row.getLabel() + "=" + row.getValue() + ";";
        }
        // The fix speed of 10 m/s shows as 36.0 km, that is 10 times 3.6; the other rows echo the
        // altitude, satellites and accuracy of the fix.
        assertTrue(rows, rows.endsWith(";Höhe=520.0m;Gesw.=36.0km;Sat.=7;Präzision=4.0m;"));
        assertEquals("the fix reaches the navigation", 48.1, App.getCore().getNavInfo().getFix().getLatitude(), 1e-9);
        ScreensTest.button(form, "Back").performClick();
        assertSame(menu, Navigator.getInstance().getCurrent());
        // Leaving the form disables it, so the later fix with 9 satellites leaves the satellite
        // row at "7".
        assertFalse(form.isEnabled());
        lm.setProviderEnabled("gps", true);
        fix("gps", 48.1, 9);
        settle();
        assertEquals("no refresh once hidden", "7", ((BaseItem) form.items.elementAt(3)).getValue());
    }

    @Test
    public void reconnectAtStart() throws Exception {
        // Storing gpsConnected in the "navbrowser" preferences before the activity starts makes
        // the app reconnect by itself.
        RuntimeEnvironment.getApplication().getSharedPreferences("navbrowser", 0).edit().putString("gpsConnected", "true").commit();
        start();
        settle();
        assertEquals(2, NavBrowser.getGps(app).getState());
        assertEquals("GPS an", Navigator.mainWindow.statusBar.getText());
        // The reconnect also gives the recorder a session.
        assertNotNull(NavBrowser.getRecorder(app).getSession());
    }

    @Test
    public void reconnectFailure() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("navbrowser", 0).edit().putString("gpsConnected", "true").commit();
        // Disabling location before the start makes the stored reconnect fail.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        start();
        settle();
        assertEquals(3, NavBrowser.getGps(app).getState());
        assertEquals("false", Settings.getInstance().get("gpsConnected"));
        // Besides resetting gpsConnected to "false", the failure shows a dialog and writes the
        // last message logged under Log.TAG.
        assertTrue(Navigator.getInstance().getCurrent().getDialog().text.contains(Strings.GPS_RECONNECT_FAILED));
        assertEquals("reconnect to GPS failed!", ShadowLog.getLogsForTag(Log.TAG).get(ShadowLog.getLogsForTag(Log.TAG).size() - 1).msg);
    }
}
