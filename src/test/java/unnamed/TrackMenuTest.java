package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import wmdev.apps.navBrowser.AppTestRunner;
import wmdev.apps.navBrowser.NavBrowser;

/** The statistics entry of the main menu and the track menu it opens. */
@RunWith(AppTestRunner.class)
public class TrackMenuTest {

    NavBrowser app;
    ShadowActivity shadow;
    StatisticResult track = new StatisticResult();

    @Before
    public void start() {
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadow = shadowOf(app);
        track.name = "Runde";
        track.key = "/sd/Runde.trk";
        track.points.addElement(point(8.5, 47.25));
    }

    static GeoPoint point(double lon, double lat) {
        Coordinate2D c = new Coordinate2D();
        c.valueX = lon;
        c.valueY = lat;
        return new GeoPoint(c);
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    void click(String text) {
        find(app.findViewById(android.R.id.content), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void menuEntry(String text) {
        click("Menü");
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getTitle().toString().equals(text)) {
                shadowOf(list).performItemClick(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void installApp(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void statisticsEntryShowsTheTrackMenuOfTheSession() {
        App.getInstance().getSession().statistics = null;
        menuEntry(Strings.STATISTICS);
        assertSame(Navigator.getMainScreen(), Navigator.getInstance().getCurrent());
        App.getInstance().getSession().statistics = track;
        menuEntry(Strings.STATISTICS);
        assertTrue(Navigator.getInstance().getCurrent() instanceof TrackMenu);
        assertNotNull(find(app.findViewById(android.R.id.content), "Runde\n" + Strings.TRACK_NAME));
        assertNull(find(app.findViewById(android.R.id.content), Strings.NAVIGATE));
        click("Zurück");
        assertSame(Navigator.getMainScreen(), Navigator.getInstance().getCurrent());
    }

    @Test
    public void trackMenuShowsNavigatesAndSends() {
        installApp(PlatformServices.NAVIGATION);
        Navigator.getInstance().show(new TrackMenu(track));
        click(Strings.SEND);
        assertNull(shadow.getNextStartedActivity());
        DataManager.getInstance().storage = new PoiStorage();
        DataManager.getInstance().storage.origin = point(8, 47);
        click(Strings.NAVIGATE);
        Intent nav = shadow.getNextStartedActivity();
        assertEquals("other.app", nav.getPackage());
        assertEquals("https://maps.google.com/maps?daddr=47.25,8.5&saddr=47.0,8.0", nav.getDataString());

        installApp(PlatformServices.MAIL);
        click(Strings.SEND);
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Track: Runde", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(new File("/sd/Runde.trk")), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        click("Runde");
        assertSame(Navigator.getMainScreen(), Navigator.getInstance().getCurrent());
        assertEquals(new File("/sd/Runde.trk"), TrackController.getCurrent().file);

        Navigator.getInstance().show(new TrackMenu(track));
        click("Karte");
        assertSame(Navigator.getMainScreen(), Navigator.getInstance().getCurrent());
    }

    @Test
    public void aFailingEntryShowsTheError() {
        track.key = null;
        Navigator.getInstance().show(new TrackMenu(track));
        click("Runde");
        assertNotNull(find(app.findViewById(android.R.id.content), "Fehler\nOperation fehlgeschlagen!"));
    }
}
