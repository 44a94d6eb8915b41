package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import wmdev.apps.navBrowser.AppTestRunner;
import wmdev.apps.navBrowser.NavBrowser;

/** The track editor for the current track. */
@RunWith(AppTestRunner.class)
public class TrackEditorTest {

    NavBrowser app;
    TrackController track;

    @Before
    public void start() throws Exception {
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        File file = new File(StoragePaths.getTrackDirectory(), "Alt.trk");
        file.createNewFile();
        track = TrackController.current = new TrackController(file);
        TrackController.editCurrent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    TextView view(String text) {
        return TrackMenuTest.find(app.findViewById(android.R.id.content), text);
    }

    void tap(String text) {
        view(text).performClick();
    }

    boolean checked(String text) {
        return ((android.widget.CheckBox) view(text)).isChecked();
    }

    @Test
    public void editorSetsManipulationVisibilityAndName() {
        assertTrue(Navigator.getInstance().getCurrent() instanceof TrackEditorPage);
        assertTrue(track.editing);
        assertTrue(checked(Strings.VISIBLE));

        tap(Strings.ACTIVE);
        assertNotNull(view("Warnung\n" + Strings.FEATURE_UNAVAILABLE));
        assertFalse(checked(Strings.ACTIVE));
        assertNull(track.manipulation);

        DataManager.getInstance().storage = new PoiStorage();
        tap(Strings.VISIBLE);
        assertFalse(track.visible);
        tap(Strings.ACTIVE);
        assertNotNull(view("Warnung\n" + Strings.TRACK_NOT_VISIBLE));
        assertFalse(checked(Strings.ACTIVE));

        tap(Strings.VISIBLE);
        tap(Strings.ACTIVE);
        assertTrue(checked(Strings.ACTIVE));
        assertSame(TrackManipulation.MOVE, track.manipulation);
        tap(TrackManipulation.DELETE.getLabel());
        assertSame(TrackManipulation.DELETE, track.manipulation);
        tap(Strings.ACTIVE);
        assertNull(track.manipulation);
        tap(TrackManipulation.INSERT.getLabel());
        assertNull(track.manipulation);

        TextView name = view("Alt");
        name.setText("Neu");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        File renamed = new File(StoragePaths.getTrackDirectory(), "Neu.trk");
        assertEquals(renamed, track.file);
        assertTrue(renamed.exists());
        renamed.delete();
        name.setText("Neuer");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(view("Fehler\n" + Strings.RENAME_FAILED));

        tap(Strings.APPLY);
        assertFalse(track.editing);
    }
}
