/*
 * Drives FeaturePopup through the real app under Robolectric. It starts NavBrowser, shows popups
 * for made-up features on the Navigator, and checks each screen by flattening its view tree into
 * text. Clicks go through the views' own listeners, and settle then lets background work post back
 * to the main looper before the next assertion. The tests cover the confirmation before a feature
 * runs, the designer form it opens, refusals for a layer with open entries or a missing timestamp,
 * and Back with and without a dialog.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import wmdev.apps.navBrowser.NavBrowser;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class FeaturePopupTest {

    MainScreen main;

    @Before
    public void start() {
        // setup runs the activity through create, start and resume, and idling the main looper
        // then runs whatever the start posted, so the main screen exists before Navigator is asked
        // for it.
        Robolectric.buildActivity(NavBrowser.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        main = Navigator.getMainScreen();
    }

    static Screen current() {
        return Navigator.getInstance().getCurrent();
    }

    /** The texts that the current screen shows, with "[img]" for an image. */
    static String texts() {
        StringBuffer b = new StringBuffer();
        collect(current().getView(), b);
        return b.toString();
    }

    static void collect(android.view.View v, StringBuffer b) {
        // Button is a TextView, so button labels land in the text as well; each entry ends with
        // '|', which is why an empty text shows as "||".
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ImageView) {
            b.append("[img]|");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /**
     * Searches depth-first, so the first matching button in child order wins; the result is null
     * when none matches, so click needs the button to be present.
     */
    static Button find(android.view.View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Taps the button of that text on the current screen, then lets background work finish. */
    static void click(String text) throws InterruptedException {
        find(current().getView(), text).performClick();
        settle();
    }

    /** Opens the main screen's menu and chooses that entry. */
    static void menu(String entry) throws InterruptedException {
        click("Menü");
        // The menu opens as an AlertDialog whose list holds MenuItems, which are matched here by
        // title.
        ListView list = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                shadowOf(list).performItemClick(i);
            }
        }
        settle();
    }

    static void settle() throws InterruptedException {
        // Takes about 400 ms in 20 rounds: each sleep gives background threads time to post, and
        // each idle runs what they posted.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    Feature feature(String timestamp) {
        Feature f = new Feature(7, "Route");
        // null leaves the feature without a timestamp, which the popup shows as noTimestamp and
        // refuses to run.
        f.timestamp = timestamp == null ? null : new Timestamp(timestamp);
        // The CRC32 of these bytes is the checksum that the designer form shows.
        f.data = "abc".getBytes();
        return f;
    }

    @Test
    public void runsFeatureAfterConfirmationToDesigner() throws Exception {
        menu(Strings.featureTitle);
        assertTrue(current() instanceof FeaturePopup);
        Feature f = feature("12:00");
        f.resultKey = "k1";
        f.image = Surface.create(4, 4);
        Navigator.getInstance().show(new FeaturePopup(main, f));
        assertEquals("Route|[img]|7||Zeitstempel: 12:00|Ausführen|Auswählen|" + Strings.trustLabel + "|[img]|Zurück|", texts());

        // Clicked without settle, so the wait dialog shown before the background work finishes can
        // still be seen.
        find(current().getView(), Strings.runLabel).performClick();
        assertEquals(Strings.waitMessage, current().getDialog().text);
        settle();
        Dialog confirm = current().getDialog();
        // While the confirmation is open, the popup refuses another run and keeps the same dialog.
        click(Strings.runLabel); // busy: refused
        assertSame(confirm, current().getDialog());
        assertTrue(confirm.text.startsWith(Strings.confirmTitle + "\nDie Funktion \"Route\""));
        assertTrue(current().getDialog().text.endsWith("vom 12:00"));
        click("OK");
        assertTrue(current() instanceof BaseForm);
        // CRC32 of "abc"
        assertEquals("Designer|Prüfsumme: 352441c2|Ergebnis: k1|Zeitstempel: 12:00|Zurück|", texts());
        click("Zurück");
        assertTrue(current() instanceof FeaturePopup);
        assertNull(current().getDialog());
    }

    @Test
    public void refusesLayerOrMissingTimestampAndBackReturns() throws Exception {
        // With trusted set, the popup leaves out the select button, the trust label and its image,
        // as the expected text shows; the setting is cleared at the end so later tests start
        // untrusted.
        Settings.instance.put("trusted", "true");
        Feature f = feature("12:00");
        f.layer = new FeatureLayer();
        f.layer.entries.addElement("a");
        f.layer.entries.addElement("b");
        Navigator.getInstance().show(new FeaturePopup(main, f));
        assertEquals("Route|Offene Einträge der Ebene: \"2\"|7||Zeitstempel: 12:00|Ausführen|Zurück|", texts());
        click(Strings.runLabel);
        // The refusal ends with the layer's count of open entries, 2.
        assertTrue(current().getDialog().text.endsWith(Strings.pendingMessage + "2)"));
        click("Zurück"); // a dialog is shown: stays
        assertTrue(current() instanceof FeaturePopup);
        click("OK");

        Navigator.getInstance().show(new FeaturePopup(main, feature(null)));
        assertTrue(texts().contains("Zeitstempel: " + Strings.noTimestamp));
        click(Strings.runLabel);
        assertTrue(current().getDialog().text.endsWith(Strings.missingTimestampMessage));
        click("OK");
        click("Zurück");
        assertSame(main, current());
        Settings.instance.put("trusted", null);
    }

    @Test
    public void confirmationBackRunsNothing() throws Exception {
        Navigator.getInstance().show(new FeaturePopup(main, feature("12:00")));
        click(Strings.runLabel);
        // Back on the confirmation closes it without running the feature and leaves the popup with
        // no dialog.
        click("Zurück");
        assertNull(current().getDialog());
        assertTrue(current() instanceof FeaturePopup);
    }
}
