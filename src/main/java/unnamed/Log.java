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

    public static void info(String msg) {
        android.util.Log.i(TAG, msg);
    }
}
