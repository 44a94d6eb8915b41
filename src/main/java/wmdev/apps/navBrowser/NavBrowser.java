package wmdev.apps.navBrowser;

import javax.microedition.midlet.MIDlet;

import android.os.Bundle;
import unnamed.App;
import unnamed.MainScreen;
import unnamed.Navigator;
import unnamed.Settings;

/**
 * Die Activity der Anwendung: der MIDlet, auf dem das Programm läuft.
 * Legt beim Start den Kern an und zeigt den Hauptbildschirm.
 */
public class NavBrowser extends MIDlet {

    MainScreen mainScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance();
        mainScreen = new MainScreen("NavBrowser");
        Navigator.mainWindow = mainScreen;
        Navigator.getInstance().show(mainScreen);
    }

    public static MainScreen getMainScreen(NavBrowser browser) {
        return browser.mainScreen;
    }

    public Settings getSettings() {
        return Settings.getInstance();
    }

    /** GPS und Standort: der Tracker ist Quelle der Position und GPS-Controller. */
    final unnamed.LocationTracker gps = new unnamed.LocationTracker();
    final unnamed.Tracking tracking = new unnamed.Tracking();

    public static unnamed.LocationTracker getGps(NavBrowser browser) {
        return browser.gps;
    }

    public static unnamed.LocationTracker getLocator(NavBrowser browser) {
        return browser.gps;
    }

    public static unnamed.LocationSource getGpsController(NavBrowser browser) {
        return browser == null ? null : browser.gps;
    }

    public static unnamed.Tracking getTracking(NavBrowser browser) {
        return browser.tracking;
    }

    public static unnamed.Recorder getRecorder(NavBrowser browser) {
        return browser.tracking.tracker;
    }

    /** Verbindet das GPS wieder, wenn es beim letzten Mal verbunden war. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if ("true".equals(getSettings().get("gpsConnected"))) {
            unnamed.Navigator.invokeLater(new unnamed.GpsReconnectTask(this));
        }
    }
}
