/*
 * Robolectric tests that start the full NavBrowser activity before each case, drive background
 * loads through its menu, and check the results once the main looper has been drained. Helpers
 * write fixture files under the app's path, run the looper while background threads finish, search
 * the log for entries with exceptions, open a menu entry by its text and read the text of a form
 * row. The cases cover loading routes, map lists and network data, config loading, rescheduling of
 * deferred tasks, settings import and directory scanning.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.TextView;
import wmdev.apps.navBrowser.AppTestRunner;
import wmdev.apps.navBrowser.NavBrowser;

@RunWith(AppTestRunner.class)
public class BackgroundLoadTest {

	@Before
	public void start() {
		// Each test starts from a freshly created activity, so the main screen, its menu and
		// Navigator.mainWindow exist.
		Robolectric.buildActivity(NavBrowser.class).setup();
	}

	static String write(String name, String text) throws Exception {
		// Writes under the app's path so the code under test finds the file by the same name;
		// returns the full path for use in file: addresses.
		String path = App.getInstance().getPath(name);
		FileWriter w = new FileWriter(path);
		w.write(text);
		w.close();
		return path;
	}

	/** Runs the main looper while background work finishes. */
	static void settle() throws Exception {
		// 100 rounds of idling the main looper, each followed by a 10 ms sleep, give background
		// threads about a second to post their results; anything posted later is missed.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	static boolean logged(String msg) {
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(Log.TAG)) {
			// Matches only entries that carry an exception, so plain log lines with the same start
			// do not count.
			if (l.msg.startsWith(msg) && l.throwable != null) return true;
		}
		return false;
	}

	static Screen menu(String entry) {
		MapHost m = Navigator.mainWindow.menu;
		for (int i = 0; i < m.size(); i++) {
			// Performs every entry whose text matches, then returns the current screen, which is
			// the opened screen when the action pushed one.
			if (entry.equals(m.get(i).getValue())) ((MenuAction) m.get(i)).perform();
		}
		return Navigator.getInstance().getCurrent();
	}

	static String text(BaseForm f, int i) {
		android.view.View v = ((BaseItem) f.items.elementAt(i)).getView();
		// A row's view is either a TextView itself or a group whose first child is one.
		if (v instanceof TextView) return ((TextView) v).getText().toString();
		return ((TextView) ((android.view.ViewGroup) v).getChildAt(0)).getText().toString();
	}

	@Test
	public void routesAreLoadedListedAndSelected() throws Exception {
		MapView view = MapView.ROUTES_VIEW;
		// Resets the shared routes view and Route's static flags, so this test does not depend on
		// earlier ones.
		view.routes = null;
		Route.loaded = false;
		Route.pending = true;
		// Two tab-separated lines, the second with empty trailing fields. The assertions expect
		// the first row to read "Tour zwei", from the fourth and the trimmed third field, and the
		// second row to fall back to the name bob.
		write("routes0.txt", "6\tanna\t zwei \tTour\n8\tbob\t\t\n");
		menu(Strings.routesTitle);
		settle();
		// the placeholder first, then the callback loads the stored routes once
		assertFalse(Route.pending);
		assertEquals(2, view.getItemCount());
		assertEquals("Tour zwei", text(view, 0));
		assertEquals("bob", text(view, 1));
		assertEquals(0, view.selected);
		TextView row = (TextView) ((android.view.ViewGroup) ((BaseItem) view.items.elementAt(0)).getView()).getChildAt(0);
		// assertSame requires the very bitmap instance that Icons.load returns, not an equal copy.
		assertSame(Icons.load("a_tenms.png").bitmap, ((BitmapDrawable) row.getCompoundDrawables()[0]).getBitmap());
		assertFalse(view.loading);
		assertSame(view, Navigator.getInstance().getCurrent());

		// With the file gone, a forced reload shows a single default entry and no selection.
		new File(App.getInstance().getPath("routes0.txt")).delete();
		view.loadRoutes(0, true);
		settle();
		assertEquals(1, view.getItemCount());
		assertEquals("Meine erste NMS!", text(view, 0));
		assertEquals(-1, view.selected);

		// A non-numeric first field makes the load fail: the list ends empty, loading is reset,
		// the view stays current and the failure is logged with its exception.
		write("routes0.txt", "x\tanna\t\n");
		view.loadRoutes(0, true);
		settle();
		assertEquals(0, view.getItemCount());
		assertFalse(view.loading);
		assertSame(view, Navigator.getInstance().getCurrent());
		assertTrue(logged(Strings.ROUTES_LOAD_FAILED));
	}

	@Test
	public void backReturnsFromAListShownWhenItsLoadEnds() throws Exception {
		Screen view = menu(Strings.routesTitle);
		// The first Back comes before the load has been allowed to finish; after settling the list
		// is still shown, and only a second Back returns to the main window.
		ScreensTest.button(view, "Zurück").performClick();
		settle();
		assertSame(view, Navigator.getInstance().getCurrent());
		ScreensTest.button(view, "Zurück").performClick();
		assertSame(Navigator.mainWindow, Navigator.getInstance().getCurrent());
	}

	@Test
	public void mapListLoadsItsDataSet() throws Exception {
		// The empty middle line is expected to be skipped, leaving two entries.
		write("maps.txt", "Berlin\n\nHamburg\n");
		MapList list = (MapList) menu(Strings.mapListTitle);
		settle();
		assertEquals(2, list.size());
		assertEquals("Hamburg", text(list, 1));

		// A missing file gives an empty list and an error logged with the MapList suffix.
		new File(App.getInstance().getPath("maps.txt")).delete();
		list = MapList.open();
		settle();
		assertEquals(0, list.size());
		assertTrue(logged(Strings.loadErrorText + " (MapList)"));
	}

	@Test
	public void networkDataLoadsOfflineAndOnline() throws Exception {
		LoadView view = (LoadView) menu(Strings.networkTitle);
		write("network.xml", "<net><stop name='A'/><stop name='B'><x/></stop></net>");
		// The offline load shows a dialog at once, and the dialog is gone after the load has
		// finished.
		view.fire(LoadView.OFFLINE);
		assertNotNull(view.getDialog());
		settle();
		assertNull(view.getDialog());
		assertEquals("B", text(view, 1));

		// online: state 0 clears the address and opens the settings
		String empty = write("empty.xml", "<net/>");
		// Points the setting at a file: address of a document with no stops; loading with state 0
		// is expected to clear that address and open the settings screen.
		AppSettings.instance.put(Strings.settingKey, "file:" + empty);
		view.load(0);
		settle();
		assertNull(AppSettings.instance.get(Strings.settingKey));
		assertSame(AppSettings.instance.settings, Navigator.getInstance().getCurrent());
		ScreensTest.button(AppSettings.instance.settings, "Zurück").performClick();

		// without an address "Online laden" opens the settings; the address entered there is loaded from
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				// A response length of 0 makes HttpServer send the body chunked, so no size has to
				// be known in advance.
				ex.sendResponseHeaders(200, 0);
				ex.getResponseBody().write("<net><stop name='C'/></net>".getBytes());
				ex.close();
			}
		});
		server.start();
		ScreensTest.button(view, Strings.loadOnline).performClick();
		settle();
		// With no address stored, Online laden has opened the settings form, which is now the
		// current screen.
		SettingsForm settings = (SettingsForm) Navigator.getInstance().getCurrent();
		settings.networkUrl.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/netz.xml");
		ScreensTest.button(settings, "Speichern").performClick();
		ScreensTest.button(view, Strings.loadOnline).performClick();
		settle();
		assertEquals("C", text(view, 0));
		// After the server has stopped, loading the same address fails and the error is logged.
		server.stop(0);
		view.load(0);
		settle();
		assertTrue(logged(Strings.loadNetworkError));

		// Marks the current network load as aborted and switches the host to mode 1 before running
		// a LoadTask; the status bar is then expected to stay busy and a file error to be logged.
		Network.current.aborted = true;
		view.host.mode = 1;
		new LoadTask(view.host).start();
		settle();
		assertTrue(Navigator.mainWindow.statusBar.busy);
		assertTrue(logged(Strings.loadFileError));
	}

	@Test
	public void configLoaderStartsWhenPrepared() throws Exception {
		String path = write("ways.cfg", "color = red\n");
		// With a name and a 1x1 surface, the file's color entry is expected under the road prefix
		// as road.color.
		ConfigLoader.load("ways", Surface.create(1, 1), "file:" + path, "road");
		settle();
		assertEquals("red", Config.getInstance().get("road.color"));

		// An empty name and a null surface must store nothing for rail and log an ERR: entry with
		// an exception.
		ConfigLoader.load("", null, "file:" + path, "rail");
		settle();
		assertNull(Config.getInstance().get("rail.color"));
		assertTrue(logged("ERR:"));
	}

	@Test
	public void deferredTaskReschedulesWithTheCurrentInterval() throws Exception {
		final StringBuffer keys = new StringBuffer();
		final int[] runs = new int[1];
		// The subclass records every key passed to getInterval while keeping the normal lookup.
		TaskScheduler owner = new TaskScheduler() {
			public int getInterval(String key) {
				keys.append(key);
				return super.getInterval(key);
			}
		};
		owner.setInterval("k", 5);
		owner.schedule("tick", new Runnable() {
			public void run() {
				// The third run throws. The assertions expect exactly three runs and two interval
				// lookups, one per reschedule, so no reschedule follows the exception.
				if (++runs[0] == 3) throw new IllegalStateException();
			}
		}, "k");
		settle();
		// two reschedules, none after the action threw
		assertEquals(3, runs[0]);
		assertEquals("kk", keys.toString());
	}

	@Test
	public void settingsImportStoresFavoritesAndKnownProperties() throws Exception {
		KeyValueStore store = KeyValueStore.getInstance();
		store.put("favorite.count", "1");
		store.put("favorite.0", "Alt;1;2");
		// The file has a line before any section, a favorites section with one malformed line, and
		// a properties section with known and unknown keys.
		String path = write("settings.txt", "noAnimation=false\n" + SettingsSections.FAVORITES
				+ "\nHeim;52.5;13.4\nkaputt\nArbeit;48.1;11.5\n" + SettingsSections.PROPERTIES
				+ "\nnoAnimation=true\ntrusted=true\nunknown=1\n");
		new SettingsImporter("Import", 64).importFile(path, null);
		// The imported favorites replace the stored one: the count becomes 2, Alt at index 0 is
		// overwritten and the malformed line kaputt is dropped.
		assertEquals("2", store.get("favorite.count"));
		assertEquals("Heim;52.5;13.4", store.get("favorite.0"));
		assertEquals("Arbeit;48.1;11.5", store.get("favorite.1"));
		// Of the properties section only noAnimation is taken; trusted and unknown are not stored.
		assertEquals("true", store.get("noAnimation"));
		assertNull(store.get("trusted"));
		assertNull(store.get("unknown"));
	}

	@Test
	public void directorySourceValidatesScansAndReleases() throws Exception {
		DirectorySource s = new DirectorySource();
		// Without a path, validate returns this message instead of OK.
		assertEquals("no multi source directory set", s.validate().message);
		File dir = new File(App.getInstance().getPath("tracks"));
		dir.mkdir();
		new File(dir, "b.gpx").createNewFile();
		new File(dir, "a.gpx").createNewFile();
		new File(dir, "c.txt").createNewFile();
		s.setParam("path", dir.getPath());
		// validate returns the shared OK instance itself, which assertSame checks.
		assertSame(ValidationResult.OK, s.validate());
		s.startScan(dir.getPath(), ".gpx");
		SourceIterator it = s.getSource();
		// Files are expected in name order, a before b, whatever the order they were created in,
		// and the .txt file is left out.
		assertTrue(it.next().endsWith("a.gpx"));
		assertTrue(it.next().endsWith("b.gpx"));
		assertFalse(it.hasNext());
		assertEquals(2, s.cache.paths.size());
		// Scanning a missing directory yields an empty iterator rather than failing.
		s.startScan(new File(dir, "fehlt").getPath(), ".txt");
		assertFalse(s.getSource().hasNext());
		// After release both the source and the cache are null, yet a new scan still gives a
		// usable empty source.
		s.release();
		assertNull(s.getSource());
		assertNull(s.cache);
		s.startScan(new File(dir, "fehlt").getPath(), ".gpx");
		assertFalse(s.getSource().hasNext());
	}
}
