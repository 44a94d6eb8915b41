/*
 * Robolectric tests of waypoints and the PoI layer in a freshly started NavBrowser; @Before clears
 * the App and Navigator singletons first. PoiController rebuilds its list off the UI thread and
 * reports it through PoiListener. rebuilt(size) polls for a report of the wanted size, idles the
 * looper, then clears heard so the next call waits for a new report. The tests reuse HotButtonTest
 * helpers to add waypoints through the toolbar and GpsTest.settle to wait for background work.
 * NATIVE graphics mode is used where real pixels are compared.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import javax.microedition.midlet.MIDlet;

import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import wmdev.apps.navBrowser.NavBrowser;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class PoiLayerTest {

    /**
     * volatile because the listener writes it from a worker thread while the test polls it.
     */
    volatile ObjectList heard;
    NavInfo info;
    ActivityController<NavBrowser> app;

    @Before
    public void start() {
        App.instance = null;
        Navigator.instance = null;
        app = Robolectric.buildActivity(NavBrowser.class).setup();
        idle();
        info = App.getCore().getNavInfo();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ObjectList rebuilt(int size) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, then lets the assertion report whatever size
        // arrived.
        for (int i = 0; i < 250 && (heard == null || heard.size() != size); i++) {
            Thread.sleep(20);
        }
        idle();
        ObjectList l = heard;
        heard = null;
        assertEquals(size, l.size());
        return l;
    }

    /**
     * Puts p both in the result's list and in its index.
     */
    static PoiItem add(PoiResult r, String name, double lat, double lon) {
        PoiItem p = PoiTest.poi(name, lat, lon);
        r.add(p);
        r.addToIndex(p);
        return p;
    }

    @Test
    public void waypointsAreStoredOrKeptInTheTrackClusteredAndRemoved() throws Exception {
        // The track spans ±1 degree around 0,0, covering the test waypoints.
        info.track = new Track(new Bounds(-1, -1, 1, 1));
        PoiController c = PoiController.getInstance();
        c.setListener(new PoiListener() {
            public void onPoisChanged(ObjectList pois) {
                heard = pois;
            }
        });
        PoiItem a = PoiTest.poi(null, 0, 0.001), b = PoiTest.poi("Hof", 0, 0.0011);
        // An unnamed waypoint is named "Wegpunkt 1" and stored in the point index database.
        c.queueWaypoint(a, null);
        assertEquals("Wegpunkt 1", ((PoiItem) rebuilt(1).get(0)).getName());
        assertNotNull(new PointIndexDao(Database.open(MIDlet.ges8())).findById(a.getId()));

        // With a previous track present, queuing b and then a again keeps the list at two entries,
        // while the previous track's waypoint count reaches 2.
        TrackStat previous = App.getCore().getTrackModel().previousTrack = new TrackStat();
        c.queueWaypoint(b, null);
        assertTrue(rebuilt(2).contains(b));
        c.queueWaypoint(a, null);
        rebuilt(2);
        assertEquals(2, previous.getWaypointCount());
        // With detailView on, the refresh reports three entries.
        info.detailView = true;
        c.refresh();
        rebuilt(3);

        // Action 1 on b fails and shows the remove-failed dialog; the same action on a succeeds
        // and the list drops to two.
        TaskQueue.post(new ActionTask(c, new Object[] { new Integer(1), b, null }));
        rebuilt(3);
        Screen main = Navigator.getMainScreen();
        for (int i = 0; i < 100 && main.getDialog() == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(Strings.REMOVE_FAILED_TITLE + "\n" + Strings.REMOVE_FAILED_TEXT, main.getDialog().getValue());
        TaskQueue.post(new ActionTask(c, new Object[] { new Integer(1), a, null }));
        rebuilt(2);
        final boolean[] ran = { false };
        // The runnable has run once GpsTest.settle has let the background work finish.
        c.addWaypoint(a, new Runnable() {
            public void run() {
                ran[0] = true;
            }
        });
        rebuilt(3);
        GpsTest.settle();
        assertTrue(ran[0]);
    }

    String map() {
        return ((TextView) Navigator.getMainScreen().mapArea).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void waypointIsInThePointIndexAfterARestartAndDrawnInTheTrack() throws Exception {
        HotButtonTest.addWaypoint("Hütte");
        GpsTest.settle();
        // Destroying and rebuilding the activity checks that the waypoint is read back from
        // storage rather than kept in memory.
        app.pause().stop().destroy();
        app = Robolectric.buildActivity(NavBrowser.class).setup();
        // A track file of two points, one either side of 0,0, gives the map a track around the
        // waypoint.
        java.io.FileWriter out = new java.io.FileWriter(StoragePaths.getTrackDirectory() + "/Rund.trk");
        out.write("-0.001 -0.001\n0.001 0.001\n");
        out.close();
        HotButtonTest.press(Strings.SHOW_TRACK_TITLE);
        idle();
        ((FileDialogRegistry) Navigator.getInstance().getCurrent()).get(0).getView().performClick();
        GpsTest.settle();
        assertEquals("Karte\nHütte (0m)", map());
        MapView m = App.getCore().getMapView();
        // The active icon's pixel (12,12) should appear 1 px right of and 12 px above the map
        // centre.
        assertEquals(Images.poiIconActive.bitmap.getPixel(12, 12), m.image.bitmap.getPixel(m.width / 2 + 1, m.height / 2 - 12));
    }

    @Test
    public void gpsFixMovesTheMapAndSelectsTheWaypointNearIt() throws Exception {
        info.track = new Track(new Bounds(11, 48, 12, 49));
        NavBrowser.getGps(app.get()).start(1);
        GpsTest gps = new GpsTest();
        gps.lm = shadowOf((LocationManager) app.get().getSystemService("location"));
        gps.fix("gps", 48.1, 5);
        HotButtonTest.addWaypoint("Hütte");
        GpsTest.settle();
        gps.fix("gps", 48.101, 5);
        // The waypoint was added at the first fix, so the 0.001° latitude step to the second fix,
        // about 111 m, shows as 110m.
        assertEquals("Karte\nHütte (110m)", map());
    }

    @Test
    public void tapOnTheMapNearAWaypointOpensTheListAndBackReturns() throws Exception {
        info.track = new Track(new Bounds(-1, -1, 1, 1));
        HotButtonTest.addWaypoint("Hütte");
        GpsTest.settle();
        View area = Navigator.getMainScreen().mapArea;
        for (int a = 0; a < 2; a++) {
            // Actions 0 and then 1 (down, up) at the centre form a tap on the waypoint.
            area.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, area.getWidth() / 2, area.getHeight() / 2, 0));
        }
        PoiListPanel list = (PoiListPanel) Navigator.getInstance().getCurrent();
        assertEquals("Hütte", ((TextView) ((LinearLayout) list.list.getView()).getChildAt(0)).getText());
        ScreensTest.button(list, "Zurück").performClick();
        assertSame(Navigator.getMainScreen(), Navigator.getInstance().getCurrent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void layerSelectsNearestShowsDistanceDrawsOpensListAndActivates() throws Exception {
        PoiDrawingPane pane = App.getCore().poiPane;
        String[] msg = App.getInstance().getMessageSink().messages;
        PoiResult r = new PoiResult();
        PoiItem near = add(r, "Alm", 0, 0.001), left = add(r, "Hof", 0, -0.0015);
        // With the static PoI data cleared, paint draws nothing and the pointer test misses.
        PoiDrawingPane.poiData = null; // before the first PoI data
        PoiDrawingPane.pois = null;
        assertFalse(pane.paint(Surface.create(9, 9).getPainter()));
        assertFalse(pane.pointerHit(1, 1));
        pane.initAnchor(r);
        idle();
        // Without a fix, distance is measured from the map centre: Alm lies 0.001° east, shown as
        // 110m.
        assertEquals("Karte\nAlm (110m)", ((TextView) Navigator.getMainScreen().mapArea).getText().toString());
        App.getCore().getMapView().repaint();
        idle();
        assertSame("the map picture shows over the map area", App.getCore().getMapView().image.bitmap,
                ((android.graphics.drawable.BitmapDrawable) Navigator.getMainScreen().mapArea.getForeground()).getBitmap());
        // With a fix at latitude 0.0111 and Alm at 0, the 0.0111° gap is about 1.23 km, shown in
        // message slot 1.
        info.fix = new GpsFix(0.0111, 0.001, 0);
        pane.initAnchor(r);
        assertEquals("Alm (1.23km)", msg[1]);

        Surface s = Surface.create(pane.getWidth(), pane.getHeight());
        pane.paint(s.getPainter());
        // The selected Alm is drawn with the active icon and Hof with the normal one, on the same
        // row.
        int x = near.getPosition().x - pane.getViewX() + 1, y = near.getPosition().y - pane.getViewY() - 12;
        assertEquals(Images.poiIconActive.bitmap.getPixel(12, 12), s.bitmap.getPixel(x, y));
        assertEquals(Images.poiIcon.bitmap.getPixel(12, 12),
                s.bitmap.getPixel(left.getPosition().x - pane.getViewX() + 1, y));

        // Pointing at Alm opens a PoiListPanel with only that point.
        pane.setPointer(x, y);
        assertTrue(pane.pointerHit(x, y));
        PoiListPanel list = (PoiListPanel) Navigator.getInstance().getCurrent();
        assertEquals(1, list.list.pois.size());
        assertEquals("Alm", ((TextView) ((LinearLayout) list.list.getView()).getChildAt(0)).getText());

        pane.onAction(null);
        // The dialog gives the name and the coordinates to five decimals.
        assertEquals("Alm\n0.00000, 0.00100", list.getDialog().getValue());
        near.getBuffer().put("audiofile", "/sdcard/alm.mp3");
        // ShadowMediaPlayer needs media info for the path, otherwise the player cannot start the
        // file set as "audiofile".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/alm.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        assertTrue(pane.activateSelected());
        assertTrue(AudioPlayer.player.isPlaying());

        r = new PoiResult();
        add(r, "Turm", 0, 0.01);
        pane.initAnchor(r);
        // Turm is further from the fix: no message with the default setting, and after
        // wpt.show_distance is set to 1000 its name and distance appear.
        assertNull(msg[1]);
        Config.getInstance().put("wpt.show_distance", "1000");
        pane.initAnchor(r);
        assertTrue(msg[1].startsWith("Turm ("));
    }

    @Test
    public void poiListShowsResultsAndEveryCommandReturns() {
        add(PoiController.getInstance().getResults(), "Alm", 0, 0);
        Screen main = Navigator.getMainScreen();
        PoiListPanel p = new PoiListPanel(null, main);
        Navigator.getInstance().show(p);
        idle();
        assertEquals("Alm", ((TextView) ((LinearLayout) p.list.getView()).getChildAt(0)).getText());
        // Any command returns to the main screen; "Weiter" stands for all of them.
        p.fire(new Command("Weiter", 0, 0));
        idle();
        assertSame(main, Navigator.getInstance().getCurrent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void markerIsDrawnCentredFilledAndStroked() {
        MapView map = App.getCore().getMapView();
        MarkerModel m = new MarkerModel();
        m.locations = new Location[] { new Location(map.getCenter()) };
        m.width = 40;
        m.height = 40;
        m.fill = new MarkerStyle();
        m.fill.color = 0xff0000;
        m.stroke = new MarkerStyle();
        m.stroke.color = 0x0000ff;
        m.stroke.width = 2;
        Surface s = Surface.create(map.width, map.height);
        new ImageMarkerRenderer(m, map).draw(s.getPainter(), -map.getViewX(), -map.getViewY());
        int cx = map.width / 2, cy = map.height / 2;
        // The fill colour is given without alpha yet reads back opaque. In the 40 px marker, 18 px
        // from the centre falls on the 2 px blue stroke and 24 px lies outside it.
        assertEquals(0xffff0000, s.bitmap.getPixel(cx, cy));
        assertEquals(0xff0000ff, s.bitmap.getPixel(cx + 18, cy));
        assertEquals(0, s.bitmap.getPixel(cx + 24, cy));
    }
}
