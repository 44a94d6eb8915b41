/*
 * Tests drive the real toolbar that a NavBrowser activity builds. press finds buttons by label in
 * Toolbar.main.view, a LinearLayout of button rows, and clicks them. idle then runs the main
 * looper so the resulting screen change has happened before current() reads the Navigator. The
 * helpers are static so other test classes, such as PoiLayerTest, reuse them. Hot-button
 * visibility is kept as a key=level map under "prop.hotbuttonstate"; it is read when the toolbar
 * starts and written when a level changes.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import wmdev.apps.navBrowser.AppTestRunner;
import wmdev.apps.navBrowser.NavBrowser;

/** Toolbar hot buttons, the file dialog, the route preview and the point list from the start. */
@RunWith(AppTestRunner.class)
public class HotButtonTest {

    /**
     * Builds and sets up the activity, then drains the main looper so the toolbar and main screen
     * exist before a test presses anything.
     */
    static void start() {
        Robolectric.buildActivity(NavBrowser.class).setup();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects button labels depth-first, each followed by ";". A Button ends the descent and
     * other non-group views add nothing, so a row with two buttons gives "Wegpunkt als
     * Ziel;Wegpunkt setzen;".
     */
    static String texts(View v) {
        if (v instanceof Button) {
            return ((Button) v).getText() + ";";
        }
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /**
     * Clicks every button with the exact label, in every row; with no match it does nothing. Every
     * row child is cast to Button.
     */
    static void press(String label) {
        LinearLayout rows = Toolbar.main.view;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (((Button) row.getChildAt(j)).getText().equals(label)) {
                    row.getChildAt(j).performClick();
                }
            }
        }
    }

    /** Wegpunkt setzen mit dem Namen, OK. */
    static void addWaypoint(String name) {
        // The idle is needed before current() can be cast to AddWaypointPanel, because the form
        // opens through the main looper.
        press(Strings.ADD_WAYPOINT_TITLE);
        idle();
        ((AddWaypointPanel) current()).nameField.setText(name);
        ScreensTest.button(current(), UiText.OK_LABEL).performClick();
        idle();
    }

    static Screen current() {
        return Navigator.getInstance().getCurrent();
    }

    /**
     * Coordinate2D keeps latitude in valueY and longitude in valueX.
     */
    static GeoPoint point(double lat, double lon) {
        Coordinate2D c = new Coordinate2D();
        c.valueY = lat;
        c.valueX = lon;
        return new GeoPoint(c);
    }

    @Test
    public void groupsLevelsAndSavedState() {
        // Writing the state "3000=0" before start hides the button with key 3000, so the toolbar
        // shows four buttons in two rows.
        RuntimeEnvironment.getApplication().getSharedPreferences("navbrowser", 0).edit()
                .putString("prop.hotbuttonstate", "3000=0").commit();
        start();
        LinearLayout rows = Toolbar.main.view;
        assertEquals(2, rows.getChildCount());
        assertEquals("Wegpunkt als Ziel;Wegpunkt setzen;", texts(rows.getChildAt(0)));
        assertEquals("Track anzeigen;Track bearbeiten;", texts(rows.getChildAt(1)));

        IHotButtonManager m = Toolbar.main.manager;
        assertNull(m.addButton(new ConfigurableCommand(ToolbarAction.TRACK, ButtonLevel.VISIBLE, null)));
        // Raising the third button to VISIBLE saves the state at once: the stored map then holds
        // the preset 3000=0 and the new 2400=1.
        m.setButtonLevel(m.getButtons()[2], ButtonLevel.VISIBLE);
        PropertyMap saved = new PropertyMap();
        saved.parse(AppSettings.getInstance().get("prop.hotbuttonstate"));
        assertEquals(2, saved.size());
        assertEquals("0", saved.get("3000"));
        assertEquals("1", saved.get("2400"));
        // After the refresh, the newly visible "Track anzeigen" joins the first row between the
        // two waypoint buttons.
        m.refreshToolbar();
        assertEquals("Wegpunkt als Ziel;Track anzeigen;Wegpunkt setzen;", texts(rows.getChildAt(0)));
    }

    @Test
    public void failingCommandIsLogged() {
        // Neither call throws. The SUN command and a plain string that is no command each fail,
        // and each failure is logged with the command's title, which is "null" for the string.
        HotButtonManager.executeCommand(new HotButton(1, "x", true,
                new ConfigurableCommand(ToolbarAction.SUN, ButtonLevel.VISIBLE, null)));
        HotButtonManager.executeCommand(new HotButton(1, "x", true, "kein Kommando"));
        String log = "";
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) {
            log += i.msg + "|";
        }
        assertTrue(log, log.contains("#Executing command \"Sonne\" failed!|#Executing command \"null\" failed!"));
    }

    @Test
    public void toolbarActionTree() {
        assertSame(ToolbarAction.ROOT, ToolbarAction.TRACK.getParent());
        // ROOT is its own parent, so walking up the action tree stops there.
        assertSame(ToolbarAction.ROOT, ToolbarAction.ROOT.getParent());
        assertSame(ToolbarAction.TRACK, ToolbarAction.SHOW_TRACK.getParent());
        assertEquals(Strings.SHOW_TRACK_TITLE, ToolbarAction.SHOW_TRACK.getTitleKey());
    }

    @Test
    public void fileDialog() {
        start();
        press("Track anzeigen");
        FileDialogRegistry d = (FileDialogRegistry) current();
        // show fills the list later: right after the call it is empty, and only after idle does it
        // hold one item labelled with the path and carrying "h". Index 1 returns null rather than
        // throwing.
        d.show("/a/b", null, "h", false, null, null);
        assertEquals(0, d.size());
        idle();
        assertEquals("/a/b", ((BaseItem) d.items.elementAt(0)).getLabel());
        assertEquals("h", d.getObject(0));
        assertNull(d.getObject(1));
    }

    @Test
    public void pointListAndRoutePreview() {
        start();
        RoutePlanner planner = Toolbar.main.planner;
        // With no destination set, this button only shows the "Kein Ziel gesetzt" dialog.
        press("Ziel setzen");
        assertEquals("Kein Ziel gesetzt\n", current().getDialog().text);

        addWaypoint("Alm");
        addWaypoint("Hütte");
        press("Wegpunkt als Ziel");
        PointListDialog list = (PointListDialog) current();
        ((BaseItem) list.items.elementAt(1)).getView().performClick();
        assertSame(planner, current());
        assertFalse(planner.active);
        assertEquals("Ausgeführt\nHütte", current().getDialog().text);
        current().showDialog(null);
        ScreensTest.button(current(), "Zurück").performClick();
        assertSame(Navigator.getMainScreen(), current());

        press("Ziel setzen");
        MapPreviewScreen preview = (MapPreviewScreen) current();
        assertEquals(0, preview.heading);
        // CMD_MAP returns to the main screen and leaves a bitmap as the map area's background.
        preview.fire(MapPreviewScreen.CMD_MAP);
        assertSame(Navigator.getMainScreen(), current());
        assertTrue(Navigator.getMainScreen().mapArea.getBackground() instanceof BitmapDrawable);

        press("Ziel setzen");
        current().fire(MapPreviewScreen.CMD_CANCEL);
        assertEquals("Routenberechnung abgebrochen\n", current().getDialog().text);

        // The preview names an image file that is not there, and CMD_MAP then ends with the same
        // cancel message as CMD_CANCEL.
        RouteComputationOperation op = new RouteComputationOperation(planner);
        Navigator.getInstance().show(new NavigationCommandListener(op, "fehlt.png", point(0, 0), 0));
        current().fire(MapPreviewScreen.CMD_MAP);
        assertEquals("Routenberechnung abgebrochen\n", current().getDialog().text);

        press("Wegpunkt als Ziel");
        current().fire(Navigator.BACK_COMMAND);
        assertEquals("Fehlgeschlagen\n", current().getDialog().text);
    }

    @Test
    public void toolbarOpensWaypointFormAndTrackEditor() {
        start();
        Screen main = current();
        press(Strings.ADD_WAYPOINT_TITLE);
        idle();
        assertTrue(current() instanceof AddWaypointPanel);
        Navigator.dismiss();
        idle();
        // With no current track, the edit-track button leaves the main screen current.
        TrackController.current = null;
        press(Strings.EDIT_TRACK_TITLE);
        idle();
        assertSame("no current track: nothing to edit", main, current());
    }
}
