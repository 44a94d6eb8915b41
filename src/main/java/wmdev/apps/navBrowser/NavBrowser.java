/*
 * Android activity on the MIDlet base. onCreate builds the core, the main screen and its first
 * menu entry. onPostCreate then adds the GPS menu entry and may reconnect the GPS. The context
 * menu mirrors the main screen's menu by index. The static accessors give other code this
 * instance's screen, location tracker and recorder. Pending waypoints are flushed to storage on
 * pause and on destroy.
 */
package wmdev.apps.navBrowser;

import javax.microedition.midlet.MIDlet;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import unnamed.App;
import unnamed.DependencyFactory;
import unnamed.LocationPostTask;
import unnamed.Browser;
import unnamed.Log;
import unnamed.MainScreen;
import unnamed.MenuAction;
import unnamed.Navigator;
import unnamed.Settings;

/**
 * Die Activity der Anwendung: der MIDlet, auf dem das Programm läuft.
 * Legt beim Start den Kern an und zeigt den Hauptbildschirm mit seinem Menü.
 */
public class NavBrowser extends MIDlet {

    MainScreen mainScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The core is created first; the screen, the menu task and the navigator setup all follow
        // it.
        App.create();
        mainScreen = new MainScreen(null);
        mainScreen.menu.add(new LocationPostTask(DependencyFactory.create()));
        Navigator.mainWindow = mainScreen;
        Navigator.getInstance().show(mainScreen);
    }

    /** Geht die App in den Hintergrund, kommen neue Wegpunkte in den Punktindex. */
    @Override
    protected void onPause() {
        super.onPause();
        // Flushes after super.onPause here, while onDestroy flushes before calling
        // super.onDestroy.
        unnamed.PoiController.getInstance().flushStorage();
    }

    /** Endet die App, ebenso. */
    @Override
    protected void onDestroy() {
        unnamed.PoiController.getInstance().flushStorage();
        super.onDestroy();
    }

    /** Das Kontextmenü der Karte: die Einträge des Menüs. */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
        for (int i = 0; i < mainScreen.menu.size(); i++) {
            // Item id and order are both the menu index i, which onContextItemSelected uses to
            // find the same entry again.
            menu.add(0, i, i, mainScreen.menu.get(i).getValue());
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        ((MenuAction) mainScreen.menu.get(item.getItemId())).perform();
        // Returning true tells Android the selection has been handled.
        return true;
    }

    public static MainScreen getMainScreen(NavBrowser browser) {
        return browser.mainScreen;
    }

    public Settings getSettings() {
        return Settings.getInstance();
    }

    /** Öffnet eine Adresse: mit mode 1 im Browser des Geräts, sonst im Hilfebetrachter. */
    public static void open(String url, int mode) {
        // Mode 1 goes to the device browser. Every other mode, 0 included, is passed to
        // Browser.openPage, and failures there are shown to the user rather than thrown.
        if (mode == 1) {
            Browser.openUrl(url);
        } else {
            try {
                Browser.openPage(url, mode, null, "");
            } catch (Exception e) {
                Log.showError(url, e);
            }
        }
    }

    /** GPS und Standort: der Tracker ist Quelle der Position und GPS-Controller. */
    final unnamed.LocationTracker gps = new unnamed.LocationTracker();
    /**
     * Each activity instance owns one tracker and one tracking object; the static getters below
     * return these.
     */
    final unnamed.Tracking tracking = new unnamed.Tracking();

    public static unnamed.LocationTracker getGps(NavBrowser browser) {
        return browser.gps;
    }

    /**
     * Returns the same tracker object as getGps.
     */
    public static unnamed.LocationTracker getLocator(NavBrowser browser) {
        return browser.gps;
    }

    public static unnamed.LocationSource getGpsController(NavBrowser browser) {
        // Unlike the other getters here, returns null for a null activity instead of reading its
        // field.
        return browser == null ? null : browser.gps;
    }

    public static unnamed.Tracking getTracking(NavBrowser browser) {
        return browser.tracking;
    }

    public static unnamed.Recorder getRecorder(NavBrowser browser) {
        return browser.tracking.tracker;
    }

    /** Das GPS-Menü im Menü; verbindet das GPS wieder, wenn es beim letzten Mal verbunden war. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Each run builds a new NavGpsControl for this activity and the core and refreshes its
        // menu.
        mainScreen.menu.add(new MenuAction(unnamed.Strings.GPS_MENU) {
            @Override
            protected void execute() {
                new unnamed.NavGpsControl(NavBrowser.this, App.getCore()).refreshMenu();
            }
        });
        // Reconnects only when the stored value is exactly the string true; calling equals on the
        // literal also covers a missing setting.
        if ("true".equals(getSettings().get("gpsConnected"))) {
            new unnamed.GpsReconnectTask(this).start();
        }
    }
}
