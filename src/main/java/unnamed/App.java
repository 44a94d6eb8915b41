/*
 * Process-wide singleton that holds the NavigationCore and lazily created helpers. create()
 * rebuilds the singleton, a fresh Navigator and the PoiController at activity start, and wires PoI
 * changes to a map refresh. getInstance() instead creates a bare App when none exists, without
 * that wiring. Other classes reach the core, session, statistics and locator through these
 * accessors.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Die Anwendung: einmal beim Start angelegt, hält den Kern.
 */
public class App {

    static App instance;

    final NavigationCore core = new NavigationCore();
    Browser helpViewer;

    /** Legt beim Start der Activity den Kern neu an. */
    public static App create() {
        // Replacing instance drops the previous core; the Navigator and its progress dialog are
        // reset alongside, so they start fresh with the new core.
        instance = new App();
        Navigator.instance = new Navigator();
        Navigator.progressDialog = null;
        // Die PoIs gehören zum Kern: nach einem Neustart kommen sie aus dem Punktindex.
        PoiController.reset();
        // Ändern sich die PoIs, zeichnet die Karte sie neu.
        PoiController.getInstance().setListener(new PoiListener() {
            @Override
            public void onPoisChanged(ObjectList pois) {
                // The refresh is posted through Navigator.invokeLater instead of running on the
                // listener's thread.
                Navigator.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        getCore().getNavInfo().refresh();
                    }
                });
            }
        });
        new UsageCounter().start();
        return instance;
    }

    public static App getInstance() {
        // Lazy fallback: an App made here has a core but skips the Navigator, PoiController and
        // UsageCounter setup that create() does.
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    public static NavigationCore getCore() {
        return getInstance().core;
    }

    /** Zeigt den Zustand neu in der Statuszeile: GPS an, solange die Standortquelle läuft. */
    public static void updateStatus() {
        if (Navigator.mainWindow != null) {
            // GPS shows as active for every locator state other than 3.
            Navigator.mainWindow.statusBar.setGpsActive(getInstance().getLocator().getState() != 3);
        }
    }

    public void setBusy(boolean busy) {
        if (Navigator.mainWindow != null) {
            Navigator.mainWindow.statusBar.setBusy(busy);
        }
    }

    /** Pfad eines Ordners der Anwendung. */
    public String getPath(String name) {
        // Resolves under the app's internal files directory, e.g. name "tracks" gives
        // <filesDir>/tracks; nothing is created on disk.
        return MIDlet.ges8().getFilesDir().getPath() + "/" + name;
    }

    final Session session = new Session();
    final Statistics statistics = new Statistics();

    public Session getSession() {
        return session;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    /** Der Hilfebetrachter der Anwendung. */
    public Browser getHelpViewer() {
        if (helpViewer == null) {
            helpViewer = new Browser();
        }
        return helpViewer;
    }

    final MessageSink messageSink = new MessageSink();

    public MessageSink getMessageSink() {
        return messageSink;
    }

    public NavInfo getNavigation() {
        return core.getNavInfo();
    }

    /** Die Liste der PoIs auf einem neuen Bildschirm, der zum aktuellen zurückkehrt. */
    public PoiListView getPoiListView() {
        // Each call builds a new PoiListPanel with the current screen and returns that panel's
        // list.
        return new PoiListPanel(null, Navigator.getInstance().getCurrent()).list;
    }

    /** Der Standort: der Tracker der laufenden Anwendung. */
    public LocationTracker getLocator() {
        return wmdev.apps.navBrowser.NavBrowser.getLocator((wmdev.apps.navBrowser.NavBrowser) MIDlet.ges8());
    }
}
