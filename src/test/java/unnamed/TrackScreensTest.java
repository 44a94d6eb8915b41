/*
 * Drives NavBrowser's track and waypoint screens in Robolectric. Each test starts the activity,
 * finds views by their leading text, clicks them, and idles the main looper so posted work runs
 * before the next step. The asserts look at Navigator's current screen, started intents, files in
 * the track directory, the points database and the map bitmap. The shared track holds one point at
 * longitude 8.5, latitude 47.25, and its key is a file path in the track directory.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import android.widget.ListView;
import wmdev.apps.navBrowser.*;

/** Track screens from NavBrowser's start. */
@RunWith(AppTestRunner.class)
public class TrackScreensTest {

    NavBrowser app;
    StatisticResult track = new StatisticResult();

    @Before
    public void start() {
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // Start-up work is posted to the main looper, so it is drained before any test taps.
        idle();
        track.name = "Runde";
        track.key = StoragePaths.getTrackDirectory() + "/Runde.trk";
        track.points.addElement(point(8.5, 47.25));
    }

    static void idle() {
        // Robolectric's main looper runs posted runnables only when idled, so every click that
        // posts work needs this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static GeoPoint point(double lon, double lat) {
        Coordinate2D c = new Coordinate2D();
        c.valueX = lon;
        c.valueY = lat;
        return new GeoPoint(c);
    }

    /**
     * Searches depth first and returns the first TextView whose text starts with the given prefix,
     * or null. The prefix match lets a title-and-message text such as "Fehler\n..." be found from
     * its start.
     */
    static TextView find(View v, String text) {
        TextView t = v instanceof TextView && ((TextView) v).getText().toString().startsWith(text) ? (TextView) v : null;
        // The loop stops at the first hit, so earlier views win when several texts share a prefix.
        for (int i = 0; t == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            t = find(((ViewGroup) v).getChildAt(i), text);
        }
        return t;
    }

    TextView view(String text) {
        // A null result means the text is absent, which the tests use with assertNull.
        return find(app.findViewById(android.R.id.content), text);
    }

    void tap(String text) {
        // A missing text makes view() return null and the click throw, so a tap on a view that is
        // not there fails the test at once.
        view(text).performClick();
        idle();
    }

    Screen current() {
        return Navigator.getInstance().getCurrent();
    }

    void installApp(Intent intent) {
        // Registering a ResolveInfo makes the package manager report an app for this intent.
        // Without it, Send starts no activity, as checked before MAIL is installed.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Opens the menu dialog and clicks every entry titled STATISTICS. If no entry has that title,
     * nothing is clicked and the current screen stays.
     */
    void statistics() {
        tap("Menü");
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getTitle().equals(Strings.STATISTICS)) {
                shadowOf(list).performItemClick(i);
            }
        }
        idle();
    }

    @Test
    public void recordingReachesStatisticsAndTheTrackMenu() throws Exception {
        statistics();
        // With no recording, choosing Statistics leaves the main screen in place.
        assertSame("no recording: nothing shown", Navigator.getMainScreen(), current());
        Settings.getInstance().setGpsConnected(true).save();
        GpsTest gps = new GpsTest();
        gps.start();
        GpsTest.settle();
        app = gps.app;
        gps.fix("gps", 47.25, 6);
        // The two fixes differ by 0.01° of latitude, about 1112 m, which the distance assert below
        // expects within 1 m.
        gps.fix("gps", 47.26, 6);
        GpsTest.tap(gps.openGpsMenu(), Strings.CLOSE_GPS);
        GpsTest.settle();
        tap(Navigator.DEFAULT_KEY.getText());
        StatisticResult r = App.getInstance().getSession().getStatistics();
        assertSame(r, App.getInstance().getStatistics().getLastResult());
        assertEquals(1112, r.metrics.getDistance(), 1);
        HotButtonTest.addWaypoint("Rast");
        GpsTest.settle();
        // The storage is flushed first so that the query counts the stored waypoint.
        PoiController.getInstance().flushStorage();
        assertEquals(1, android.database.DatabaseUtils.longForQuery(app.openOrCreateDatabase(Database.FILE_NAME, 0, null),
                "SELECT COUNT(*) FROM tPointIndex WHERE Name='Rast'", null));
        statistics();
        // This statistics screen offers no Navigate entry.
        assertNull(view(Strings.NAVIGATE));
        tap("Zurück");
        assertSame(Navigator.getMainScreen(), current());
        statistics();
        // Tapping the track name loads its file as TrackController.current, and the second
        // recorded fix appears as point 1.
        tap(r.getName());
        assertEquals(r.getKey(), TrackController.current.file.getPath());
        assertEquals(47.26, ((GeoPoint) TrackController.current.points.elementAt(1)).getLatitude(), 1e-9);
    }

    @Test
    public void trackMenuShowsNavigatesSendsAndFails() throws Exception {
        installApp(PlatformServices.NAVIGATION);
        Navigator.getInstance().show(new TrackMenu(track));
        tap(Strings.SEND);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Setting the origin supplies saddr. daddr is the track point as latitude,longitude, the
        // reverse of point()'s argument order.
        DataManager.getInstance().storage.origin = point(8, 47);
        tap(Strings.NAVIGATE);
        Intent nav = shadowOf(app).getNextStartedActivity();
        assertEquals("https://maps.google.com/maps?daddr=47.25,8.5&saddr=47.0,8.0", nav.getDataString());

        installApp(PlatformServices.MAIL);
        tap(Strings.SEND);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals("Track: Runde", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The mail carries the track file itself as EXTRA_STREAM and the track name in its text.
        assertEquals(Uri.fromFile(new File(track.key)), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        // With the file present, tapping the name opens it and returns to the main screen. With a
        // null key, the same tap shows the error text instead.
        new File(track.key).createNewFile();
        tap("Runde");
        assertSame(Navigator.getMainScreen(), current());

        track.key = null;
        Navigator.getInstance().show(new TrackMenu(track));
        tap("Runde");
        assertNotNull(view("Fehler\nOperation fehlgeschlagen!"));
    }

    boolean checked(String text) {
        return ((CompoundButton) view(text)).isChecked();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenTrackIsShownEditedAndLeft() throws Exception {
        File file = new File(StoragePaths.getTrackDirectory(), "Alt.trk");
        FileWriter out = new FileWriter(file);
        // Each line is a point; the third line's second column sets the bounds' minY to -0.0005.
        // Bad.trk contains only "x", so reading it fails.
        out.write("0.0005 0.0005\n0.0015 0.0005\n0.001 -0.0005\n");
        out.close();
        new FileWriter(new File(StoragePaths.getTrackDirectory(), "Bad.trk")).append("x").close();
        HotButtonTest.press(Strings.SHOW_TRACK_TITLE);
        idle();
        FileDialogRegistry d = (FileDialogRegistry) current();
        TrackController before = TrackController.current;
        // Entry 1 fails with an error, and TrackController.current stays the same object.
        d.get(1).getView().performClick();
        assertNotNull(view("Fehler\n" + Strings.OPERATION_FAILED));
        assertSame(before, TrackController.current);
        d.get(0).getView().performClick();
        idle();
        TrackController t = TrackController.current;
        assertEquals(file, t.file);
        assertEquals(-0.0005f, App.getCore().getNavInfo().getTrack().bounds.minY, 1e-9);
        MapView map = App.getCore().getMapView();
        // Point (0.001,0.0005) lies halfway between the first two track points. Subtracting the
        // view offset turns its map pixel into an index into the rendered map image, which should
        // show the track color.
        int[] p = map.toPixels(point(0.001, 0.0005), new int[2]);
        assertEquals(0xffd01010, map.image.bitmap.getPixel(p[0] - map.getViewX(), p[1] - map.getViewY()));
        HotButtonTest.press(Strings.EDIT_TRACK_TITLE);
        PoiStorage storage = DataManager.getInstance().storage;
        // With storage removed, ACTIVE shows FEATURE_UNAVAILABLE and stays unchecked. Once storage
        // is back, a hidden track makes ACTIVE refuse with TRACK_NOT_VISIBLE.
        DataManager.instance.storage = null;

        tap(Strings.ACTIVE);
        assertNotNull(view("Warnung\n" + Strings.FEATURE_UNAVAILABLE));
        assertFalse(checked(Strings.ACTIVE));
        DataManager.instance.storage = storage;
        tap(Strings.VISIBLE);
        assertFalse(t.visible);
        tap(Strings.ACTIVE);
        assertNotNull(view("Warnung\n" + Strings.TRACK_NOT_VISIBLE));
        assertFalse(checked(Strings.ACTIVE));

        tap(Strings.VISIBLE);
        tap(Strings.ACTIVE);
        // Activation starts with MOVE. Choosing DELETE sets it; after ACTIVE is tapped again and
        // INSERT chosen, manipulation ends as null.
        assertSame(TrackManipulation.MOVE, t.manipulation);
        tap(TrackManipulation.DELETE.getLabel());
        assertSame(TrackManipulation.DELETE, t.manipulation);
        tap(Strings.ACTIVE);
        tap(TrackManipulation.INSERT.getLabel());
        assertNull(t.manipulation);

        TextView name = view("Alt");
        name.setText("Neu");
        // The Done action renames the file at once, here to Neu.trk. A name that points into a
        // directory that is not there fails with RENAME_FAILED.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Neu.trk", t.file.getName());
        name.setText("fehlt/Neu");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(view("Fehler\n" + Strings.RENAME_FAILED));

        name.setText("Abendrunde");
        // APPLY takes the typed name without a Done action, ends editing, and returns to the main
        // screen.
        tap(Strings.APPLY);
        assertTrue(new File(StoragePaths.getTrackDirectory(), "Abendrunde.trk").exists());
        assertFalse(t.editing);
        assertSame(Navigator.getMainScreen(), current());
    }

    static TextInputField field(Screen panel, int fromEnd) {
        // Counts from the end of the form: 1 is the last field (longitude) and 2 the one before it
        // (latitude).
        return (TextInputField) ((BaseForm) panel).get(((BaseForm) panel).size() - fromEnd);
    }

    @Test
    public void newWaypointIsEditedAndHandedOn() {
        AddWaypointPanel.open();
        idle();
        AddWaypointPanel panel = (AddWaypointPanel) current();
        TextInputField latitude = field(panel, 2);
        // The coordinate fields stay hidden until the coordinates label is tapped.
        assertEquals(View.GONE, latitude.getView().getVisibility());

        panel.nameField.setText("Hütte");
        // Choosing "Unterkunft" gives category 2, as getWaypoint shows below.
        tap("Unterkunft");
        tap(UiText.COORDINATES_LABEL);
        assertEquals(View.VISIBLE, latitude.getView().getVisibility());
        field(panel, 1).setText("9");
        PoiItem poi = panel.getWaypoint();
        assertEquals("Hütte", poi.getName());
        assertEquals(2, poi.getCategory());
        assertEquals(9.0, poi.getPosition().getLocation().getLongitude(), 0);
        latitude.setText("");
        // An empty latitude makes getWaypoint return null.
        assertNull(panel.getWaypoint());
        latitude.setText("47");
        tap(UiText.OK_LABEL);
        assertTrue(PoiController.getInstance().getResults().getList().contains(poi));
        AddWaypointPanel.open();
        tap(UiText.BACK_LABEL);
        assertSame(Navigator.getMainScreen(), current());
    }

    AddWaypointPanel waitForLookup(PoiItem item) throws Exception {
        // The constructor opens a wait dialog while the image is looked up. The loop idles the
        // looper so that the result posted back can close it, giving up after about 2 seconds.
        AddWaypointPanel panel = new AddWaypointPanel(item);
        assertNotNull(panel.getDialog());
        for (int i = 0; i < 200 && panel.getDialog() != null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNull(panel.getDialog());
        return panel;
    }

    @Test
    public void waypointImageIsLookedUpBehindAWaitDialog() throws Exception {
        // The coordinate group is expanded through the preference, so its fields are visible
        // without a tap.
        Preferences.getInstance().put("waypointview.coordinategroupexpanded", "true");
        File media = new File(App.getInstance().getPath("media"));
        media.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(media, "bild.png"));
        // The test resource /poi.png is copied into the media directory as bild.png, so the lookup
        // finds a real image.
        out.write(getClass().getResourceAsStream("/poi.png").readAllBytes());
        out.close();
        PoiItem item = new PoiItem("Turm", 0, point(8, 47));
        item.setImagePath("bild.png");
        AddWaypointPanel panel = waitForLookup(item);
        assertEquals(View.VISIBLE, field(panel, 2).getView().getVisibility());
        // A found image adds a TargetItem at index 3 and gives the group at index 2 three
        // children. A missing image adds no TargetItem.
        assertTrue(panel.get(3) instanceof TargetItem);
        assertEquals(3, ((ViewGroup) panel.get(2).getView()).getChildCount());

        item.setImagePath("fehlt.png");
        assertFalse(waitForLookup(item).get(3) instanceof TargetItem);
    }
}
