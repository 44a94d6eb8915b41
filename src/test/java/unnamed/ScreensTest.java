/*
 * Robolectric tests of the app's screens, each started from a fully set-up NavBrowser activity.
 * Navigation goes through the Navigator singleton, whose current screen's view is checked as the
 * first child of the activity's content view. Buttons and labels are found by searching the view
 * tree for exact text. The tests cover the main menu and help browser, form widgets, stored form
 * state, link navigation by keys and touch, the status dialog and screen handoff between threads,
 * and dialog and command handlers. Posted work only runs after the main looper is idled, so
 * several tests idle it before checking the current screen.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import wmdev.apps.navBrowser.NavBrowser;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class ScreensTest {

    NavBrowser app;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, after which
        // Navigator.mainWindow exists and its view fills the content area.
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
    }

    /**
     * Finds the Button in the screen's view tree whose text exactly equals text.
     */
    static Button button(Screen s, String text) {
        return find(s.getView(), text, Button.class);
    }

    /**
     * Depth-first search returning the first view of the type with exactly this text, or null; the
     * type must be TextView or a subclass, since a match is read through a TextView cast.
     */
    static <T extends android.view.View> T find(android.view.View v, String text, Class<T> type) {
        if (type.isInstance(v) && ((TextView) v).getText().toString().equals(text)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), text, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void menuEntryOpensScreenAndBackReturns() {
        MainScreen main = Navigator.mainWindow;
        assertSame(main.getView(), ((android.view.ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0));
        // The "Menü" button opens an AlertDialog whose list adapter yields MenuItems, with "Hilfe"
        // first.
        button(main, "Menü").performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        ListView list = ((android.app.AlertDialog) menu).getListView();
        assertEquals("Hilfe", ((android.view.MenuItem) list.getAdapter().getItem(0)).getTitle().toString());
        shadowOf(list).performItemClick(0);
        // The item click posts the navigation, so the looper is idled before the help viewer can
        // be current.
        shadowOf(Looper.getMainLooper()).idle();
        Browser help = App.getInstance().getHelpViewer();
        assertSame(help, Navigator.getInstance().getCurrent());
        assertTrue(help.page.getText().toString().contains("Statuszeile"));
        // Back returns to the main screen and reattaches its view as the content root.
        button(help, "Zurück").performClick();
        assertSame(main, Navigator.getInstance().getCurrent());
        assertSame(main.getView(), ((android.view.ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void helpIndexOpensItsSecondPage() {
        BackgroundLoadTest.menu("Hilfe");
        shadowOf(Looper.getMainLooper()).idle();
        Browser help = App.getInstance().getHelpViewer();
        // Down moves the selection to the second link of the help index and Enter follows it; the
        // same Browser stays current and shows a page starting with "Das Menü".
        help.page.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        help.page.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertSame(help, Navigator.getInstance().getCurrent());
        assertTrue(help.page.getText().toString().startsWith("Das Menü"));
    }

    @Test
    public void formItems() {
        BaseForm form = new BaseForm("Formular");
        TextMenuItem text = new TextMenuItem("Höhe", "12m");
        TextMenuItem button = new TextMenuItem(null, "Los", 2);
        TextInputField field = new TextInputField("Name", "abc", 20, InputType.TYPE_CLASS_NUMBER);
        TextMessageView message = new TextMessageView("Hallo");
        ToggleWidget toggle = new ToggleWidget(0, "GPS", null, false, null);
        form.append(text);
        form.append(button);
        form.append(field);
        form.append(message);
        form.append(toggle);
        Command c = new Command("Weiter", 0, 0);
        form.addCommand(c);
        Navigator.getInstance().push(form);
        assertSame(form.getView(), ((android.view.ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0));

        // A labelled item renders as "label: value" in a plain TextView, while one with no label
        // and kind 2 becomes a Button; when disabled, the text item turns grey but the button
        // keeps white text.
        assertEquals("Höhe: 12m", ((TextView) text.getView()).getText().toString());
        assertFalse(text.getView() instanceof Button);
        assertTrue(button.getView() instanceof Button);
        text.setEnabled(false);
        button.setEnabled(false);
        assertEquals(0x60606060, ((TextView) text.getView()).getCurrentTextColor());
        assertEquals(0xffffffff, ((TextView) button.getView()).getCurrentTextColor());

        assertEquals("Name", field.getLabel());
        assertEquals("abc", field.getText());
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getEditText().getInputType());
        // The input field applies the given input type and background drawable, and on disable it
        // switches to the disabled drawable and grey text.
        assertEquals(wmdev.apps.navBrowser.R.drawable.texteditbg, shadowOf(field.getEditText().getBackground()).getCreatedFromResId());
        field.setEnabled(false);
        assertFalse(field.getEditText().isEnabled());
        assertEquals(0x60606060, field.getEditText().getCurrentTextColor());
        assertEquals(wmdev.apps.navBrowser.R.drawable.texteditbg_disabled, shadowOf(field.getEditText().getBackground()).getCreatedFromResId());

        assertEquals("Hallo", ((TextView) message.getView()).getText().toString());

        // Laid out 100 pixels wide, a tap at x=150 lies outside and changes nothing, while one at
        // x=10 checks the toggle and its CheckBox.
        toggle.getView().layout(0, 0, 100, 40);
        toggle.onTap(150, 10);
        assertFalse(toggle.isChecked());
        toggle.onTap(10, 10);
        assertTrue(toggle.isChecked());
        assertTrue(((CheckBox) toggle.getView()).isChecked());

        // A command added to the form shows up as a button whose enabled state follows setDisabled
        // at once.
        assertTrue(button(form, "Weiter").isEnabled());
        c.setDisabled(true);
        assertFalse(button(form, "Weiter").isEnabled());
    }

    @Test
    public void stateStorage() {
        ChoiceItem choice = new ChoiceItem("Art", 1);
        choice.append("Fuß", null);
        choice.append("Rad", null);
        choice.setSelectedIndex(1);
        TextInputField field = new TextInputField("Name", "Weg", 20, 0);
        // State is stored as the values joined with "@", choice index first: "1@Weg"; an empty
        // text field first gives "@1".
        StateStorage.storeState("form", new Object[] {choice, field});
        assertEquals("1@Weg", KeyValueStore.getInstance().get("form"));
        choice.setSelectedIndex(0);
        field.setText("");
        StateStorage.loadState("form", new Object[] {choice, field});
        assertEquals(1, choice.getSelectedIndex());
        assertEquals("Weg", field.getText());
        assertEquals("@1", StateStorage.serializeState(new Object[] {new TextInputField("N", "", 20, 0), choice}));
        // An array holding a plain String stores nothing under the key.
        StateStorage.storeState("other", new Object[] {choice, "x"});
        assertNull(KeyValueStore.getInstance().get("other"));
    }

    @Test
    public void spanLinks() throws Exception {
        // Relative links are resolved against the bundled help index URL.
        String base = Browser.class.getResource("/help/index.html").toString();
        SpanLinkMovementMethod m = (SpanLinkMovementMethod) SpanLinkMovementMethod.getInstance();
        m.setBaseUrl(base);
        TextView view = new TextView(app);
        view.setText(Html.fromHtml("<a href=\"index.html\">Hilfe</a> und <a href=\"http://example.org/\">Netz</a>"));
        view.setMovementMethod(m);
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(400, 200));
        // 0x40000000 is MeasureSpec.EXACTLY; measuring and laying out gives the text a layout, so
        // the movement method can place its selection on the links.
        view.measure(400 | 0x40000000, 200 | 0x40000000);
        view.layout(0, 0, 400, 200);
        Spannable text = (Spannable) view.getText();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        // The first Down selects the first link and the second moves to "Netz"; Enter on that
        // absolute http link starts an ACTION_VIEW activity instead of opening the help browser.
        assertTrue(m.onKeyDown(view, text, KeyEvent.KEYCODE_DPAD_DOWN, down));
        assertTrue(m.onKeyDown(view, text, KeyEvent.KEYCODE_DPAD_DOWN, down));
        assertEquals("Netz", text.subSequence(Selection.getSelectionStart(text), Selection.getSelectionEnd(text)).toString());
        m.onKeyDown(view, text, KeyEvent.KEYCODE_ENTER, enter);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://example.org/", intent.getDataString());

        // Down then Up goes back to the first link at offset 0; Enter on that relative link opens
        // the help viewer at the resolved URL.
        m.onKeyDown(view, text, KeyEvent.KEYCODE_DPAD_DOWN, down);
        m.onKeyDown(view, text, KeyEvent.KEYCODE_DPAD_UP, up);
        assertEquals(0, Math.min(Selection.getSelectionStart(text), Selection.getSelectionEnd(text)));
        m.onKeyDown(view, text, KeyEvent.KEYCODE_ENTER, enter);
        Browser help = App.getInstance().getHelpViewer();
        assertSame(help, Navigator.getInstance().getCurrent());
        assertEquals(UrlUtil.resolve(base, "index.html"), help.url);

        // After the dialog is dismissed, a touch release at (2,2) over the first link opens help
        // again.
        Navigator.dismiss();
        m.onTouchEvent(view, text, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 2, 0));
        assertSame(help, Navigator.getInstance().getCurrent());
    }

    @Test
    public void statusDialogAndHandoff() throws Exception {
        MainScreen main = Navigator.mainWindow;
        // Showing puts the progress dialog with its text into the main screen's status area;
        // hiding clears Navigator.progressDialog and removes the text.
        new SyncDialogRunnable(true, "Lade Karte").run();
        assertSame(Navigator.progressDialog, main.statusArea.getDialog());
        assertNotNull(find(main.getView(), "Lade Karte", TextView.class));
        new SyncDialogRunnable(false, null).run();
        assertNull(Navigator.progressDialog);
        assertNull(find(main.getView(), "Lade Karte", TextView.class));

        BaseForm next = new BaseForm("Weiter");
        // The second constructor argument is the screen that becomes current, as the two handoffs
        // show.
        new ScreenHandoff(next, main).handOff();
        assertSame(main, Navigator.getScreenHost().getCurrent());
        final ScreenHandoff handoff = new ScreenHandoff(main, next);
        // The waiter blocks on the handoff's monitor; the main thread holds that monitor while
        // starting the thread and then waits 50 ms to release it, so the waiter is waiting before
        // handOff runs, and the finished join shows handOff notifies it.
        Thread waiter = new Thread() {
            public void run() {
                synchronized (handoff) {
                    try {
                        handoff.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        };
        synchronized (handoff) {
            waiter.start();
            handoff.wait(50);
        }
        handoff.handOff();
        waiter.join(2000);
        assertFalse(waiter.isAlive());
        assertSame(next, Navigator.getScreenHost().getCurrent());

        // With no Navigator instance, handOff throws a RuntimeException carrying NO_SCREEN_HOST.
        Navigator.instance = null;
        try {
            handoff.handOff();
            fail();
        } catch (RuntimeException e) {
            assertEquals(Strings.NO_SCREEN_HOST, e.getMessage());
        }
    }

    @Test
    public void handlers() {
        MainScreen main = Navigator.mainWindow;
        final int[] runs = new int[1];
        Runnable action = new Runnable() {
            public void run() {
                runs[0]++;
            }
        };
        // The question dialog appears on the main screen; "Zurück" closes it without running the
        // action, and "OK" runs it exactly once.
        Dialogs.show("Frage", "Weiter?", action);
        button(main, "Zurück").performClick();
        assertEquals(0, runs[0]);
        assertNull(main.getDialog());
        Dialogs.show("Frage", "Weiter?", action);
        button(main, "OK").performClick();
        assertEquals(1, runs[0]);

        Browser help = App.getInstance().getHelpViewer();
        // CONTENTS keeps the help viewer current and the back command returns to main; a help link
        // to a missing page stays on main and shows an error dialog.
        help.fire(Browser.CONTENTS);
        assertSame(help, Navigator.getInstance().getCurrent());
        help.fire(Navigator.backCommand);
        assertSame(main, Navigator.getInstance().getCurrent());
        new HelpLinkListener(main, "fehlt.html").onEvent(Browser.CONTENTS, (AppScreen) help);
        assertSame(main, Navigator.getInstance().getCurrent());
        assertTrue(main.getDialog().getValue().startsWith("Fehler\nFehler beim"));
        Navigator.dismiss();

        // "Öffnen" returns to the main screen and starts an activity for the panel's URL.
        LinkPanel panel = new LinkPanel("Verweis", "http://example.org/a");
        Navigator.getInstance().push(panel);
        button(panel, "Öffnen").performClick();
        assertSame(main, Navigator.getInstance().getCurrent());
        assertEquals("http://example.org/a", shadowOf(app).getNextStartedActivity().getDataString());

        ListPage page = new ListPage("Liste");
        page.entries.addElement("Eintrag");
        // reload first shows a dialog on the list view; once the looper has run, the list view is
        // current, the dialog is gone and the single entry is listed.
        new ListController(page).reload();
        assertNotNull(page.listView.getDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(page.listView, Navigator.getInstance().getCurrent());
        assertNull(page.listView.getDialog());
        assertEquals(1, page.listView.size());
    }
}
