/*
 * Builds the main screen's view as a vertical stack: status bar, a map area that takes the
 * remaining height, the host's own items, then the toolbar. The constructor fills a second
 * MapHost, menu, with actions for help, features, heart rate, routes, map list and network
 * loading; menu is linked back through parentHost and appended here as a single item. Touches on
 * the map area are scaled into map pixels and passed to the core's POI pane.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Der Hauptbildschirm: Statuszeile, Kartenbereich und darunter seine Einträge (die Taste Menü).
 * Das Kontextmenü des Kartenbereichs zeigt die Einträge des Menüs.
 */
public class MainScreen extends MapHost {

    public final StatusBar statusBar = new StatusBar();
    /** Die Statuszeile unter dem Namen, den die Dialoge nutzen. */
    public final StatusBar statusArea = statusBar;
    /** Die Kartenansicht: dieser Bildschirm. */
    public final MainScreen mapView = this;
    /** Das Menü der Karte, eine Eintrag je Bildschirm. */
    public final MapHost menu = new MapHost("Menü", 1);
    /** Der Kartenbereich, in den die Karte gezeichnet wird. */
    android.view.View mapArea;

    public MainScreen(String title) {
        super(title, 0);
        menu.parentHost = this;
        // The only item appended to this screen itself; it refers to menu.
        append(new MenuItemBase(menu, "Menü", true, false, null));
        menu.add(new MenuAction("Hilfe") {
            @Override
            protected void execute() {
                try {
                    // Failures to open the help page are shown to the user instead of propagating
                    // out of the action.
                    App.getInstance().getHelpViewer().open("index.html");
                } catch (Exception e) {
                    Log.showError("Fehler beim \u00d6ffnen der Hilfe!", e);
                }
            }
        });
        // The listener is set once here, not inside the action, so it covers every later opening
        // of help.
        App.getInstance().getHelpViewer().setListener(new HelpLinkListener(this, "index.html"));
        // Added after Hilfe, device entries first and then the loading entries.
        addDeviceEntries();
        addLoadEntries();
    }

    @Override
    protected android.view.View createContent() {
        LinearLayout content = new LinearLayout(MIDlet.ges8());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(statusBar.getView());
        TextView map = new TextView(MIDlet.ges8());
        map.setText("Karte");
        map.setGravity(Gravity.CENTER);
        map.setBackgroundColor(0xffd8e8c8);
        mapArea = map;
        // Kept as contextView and registered with the activity, so a long press on the map opens
        // the context menu.
        contextView = map;
        ((Activity) MIDlet.ges8()).registerForContextMenu(map);
        map.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent e) {
                // Das Bild der Karte ist über den Bereich gestreckt: der Punkt in Bildpunkten der Karte.
                MapView m = App.getCore().getMapView();
                // The map image is stretched over the area, so a touch at x 540 in a 1080-wide
                // area on a map 240 wide gives 120; the cast truncates.
                int x = (int) (e.getX() * m.width / v.getWidth()), y = (int) (e.getY() * m.height / v.getHeight());
                // Down only records the pointer; the hit test runs on up, with the coordinates of
                // the up event.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    App.getCore().poiPane.setPointer(x, y);
                } else if (e.getAction() == MotionEvent.ACTION_UP) {
                    App.getCore().poiPane.pointerHit(x, y);
                }
                // Not consuming the event lets the view's own touch handling, including the long
                // press for the context menu, still run.
                return false;
            }
        });
        // Height 0 with weight 1 gives the map all the height the other rows leave.
        content.addView(map, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        // The host's own items, including the menu entry, sit between the map and the toolbar.
        content.addView(super.createContent());
        content.addView(Toolbar.forMainScreen().getView());
        return content;
    }

    /** Menüeinträge: das Funktions-Popup und das Herzfrequenz-Menü. */
    final HeartRateMenu heartRateMenu = new HeartRateMenu();

    void addDeviceEntries() {
        menu.add(new MenuAction(Strings.featureTitle) {
            @Override
            protected void execute() {
                Feature f = new Feature(1, Strings.featureTitle);
                // The timestamp is the text of Date.toString, and data is an empty array rather
                // than null.
                f.timestamp = new Timestamp(new java.util.Date().toString());
                f.data = new byte[0];
                Navigator.getInstance().show(new FeaturePopup(MainScreen.this, f));
            }
        });
        menu.add(new MenuAction(Strings.heartRateTitle) {
            @Override
            protected void execute() {
                Navigator.getInstance().show(heartRateMenu.getMenu());
            }
        });
    }

    /** Die Einträge für Routen, Karten und Netzdaten, die im Hintergrund laden. */
    void addLoadEntries() {
        menu.add(new MenuAction(Strings.routesTitle) {
            @Override
            protected void execute() {
                MapView.ROUTES_VIEW.loadRoutes(0, false);
            }
        });
        menu.add(new MenuAction(Strings.mapListTitle) {
            @Override
            protected void execute() {
                MapList.open();
            }
        });
        menu.add(new MenuAction(Strings.networkTitle) {
            @Override
            protected void execute() {
                // A new LoadView each time, so no form state carries over from an earlier opening.
                Navigator.getInstance().push(new LoadView());
            }
        });
    }
}
