/*
 * Static wrappers over android.util.Log under one fixed tag, plus two helpers that also alert the
 * user through Dialogs.
 */
package unnamed;

/**
 * Protokoll der Anwendung, über android.util.Log.
 */
public class Log {

    static final String TAG = "NavBrowser";

    public static void debug(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        android.util.Log.w(TAG, msg);
    }

    public static void warn(String msg, Throwable e) {
        android.util.Log.w(TAG, msg, e);
    }

    public static void error(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable e) {
        android.util.Log.e(TAG, msg, e);
    }

    /** Zeigt einen Fehler über dem aktuellen Bildschirm und protokolliert ihn. */
    public static void showError(String msg, Throwable e) {
        // Logged before the alert, so the log entry exists whatever the dialog does.
        error(msg, e);
        // The exception's message goes on a new line when there is one, e.g. "Load" with "timeout"
        // shows "Load\ntimeout", while a null exception shows msg alone.
        Dialogs.alert("Fehler", e == null || e.getMessage() == null ? msg : msg + "\n" + e.getMessage());
    }

    /** Zeigt eine Warnung über dem aktuellen Bildschirm. */
    public static void showWarning(String msg) {
        warn(msg);
        Dialogs.alert("Warnung", msg);
    }

    public static void info(String msg) {
        android.util.Log.i(TAG, msg);
    }
}
