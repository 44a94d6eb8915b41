/*
 * Manages screens through one lazily created instance. A ScreenHost shows the current screen, and
 * a stack holds the screens beneath it, which push, show and dismiss move through. It also holds
 * the shared commands and the default handler that goes back, and invokeLater posts work to
 * Android's main looper.
 */
package unnamed;

import java.util.Stack;

import android.os.Handler;
import android.os.Looper;

/**
 * Zeigt die Bildschirme an, hält die gemeinsamen Kommandos und führt Arbeit später
 * auf dem Haupt-Thread aus.
 */
public class Navigator {

    static Navigator instance;

    public static final Command backCommand = new Command("Zurück", 0, 1);
    public static final LabelItem BACK_COMMAND = backCommand;
    public static final LabelItem DEFAULT_KEY = new LabelItem("Zurück", 0, 0);
    /** Zustand einer Liste, die fertig geladen ist. */
    public static final int READY_STATE = 1;
    /** Darstellung der Zeilen einer Tabelle. */
    public static ItemStyle rowStyle = new TextStyle(null);
    /** Listener, der bei jedem Kommando zum vorigen Bildschirm zurückkehrt. */
    public static Page defaultHandler = new Page() {
        @Override
        public void onEvent(LabelItem c, AppScreen s) {
            // Every command on a screen using this handler goes back, whatever the command.
            dismiss();
        }
    };
    public static MainScreen mainWindow;
    public static Dialog progressDialog;

    final TaskQueue taskQueue = new TaskQueue();
    final ScreenHost host = new ScreenHost();
    final Stack previous = new Stack();

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public static ScreenHost getScreen() {
        return getInstance().host;
    }

    public static ScreenHost getScreenHost() {
        // Unlike getScreen, this never creates the navigator and gives null before one exists.
        return instance == null ? null : instance.host;
    }

    public static MainScreen getMainScreen() {
        return mainWindow;
    }

    public static Settings getSettings() {
        return Settings.instance;
    }

    public Screen getCurrent() {
        return host.getCurrent();
    }

    public View getCurrentView() {
        return host.getCurrent();
    }

    /** Zeigt s; lag s unter dem aktuellen Bildschirm, fallen die darüber weg, sonst liegt s über ihm. */
    public void show(Screen s) {
        // With history A, B and C current, show(A) cuts the history to empty and shows A, dropping
        // B and C; show(D) instead pushes C and shows D.
        int i = previous.indexOf(s);
        if (i >= 0) {
            previous.setSize(i);
        } else if (host.getCurrent() != null && host.getCurrent() != s) {
            previous.push(host.getCurrent());
        }
        host.setCurrent(s);
    }

    public void show(AppScreen s) {
        show((Screen) s);
    }

    /** Zeigt s über dem aktuellen Bildschirm; dismiss kehrt zurück. */
    public void push(Screen s) {
        // Unlike show, push always stacks the current screen, even when s is already current or
        // already in the history.
        if (host.getCurrent() != null) {
            previous.push(host.getCurrent());
        }
        host.setCurrent(s);
    }

    /** Zeigt einen Dialog über dem aktuellen Bildschirm. */
    public void showDialog(Dialog d) {
        if (host.getCurrent() != null) {
            host.getCurrent().showDialog(d);
        }
    }

    /** Blendet den Dialog des aktuellen Bildschirms aus, sonst kehrt es zum vorigen zurück. */
    public static void dismiss() {
        Navigator nav = getInstance();
        Screen s = nav.host.getCurrent();
        // An open dialog closes first; a second dismiss then leaves the screen.
        if (s != null && s.getDialog() != null) {
            s.showDialog(null);
        } else if (!nav.previous.isEmpty()) {
            nav.host.setCurrent((Screen) nav.previous.pop());
        }
    }

    /** Führt r später auf dem Haupt-Thread aus. */
    public static void invokeLater(Runnable r) {
        // Posts from one thread run in order on the main looper.
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void runLater(Runnable r) {
        invokeLater(r);
    }

    /** Öffnet s über dem aktuellen Bildschirm. */
    public void open(Screen s) {
        push(s);
    }
}
