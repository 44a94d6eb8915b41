/*
 * A Log subclass adding severe, which logs at error level.
 */
package unnamed;

/**
 * Anderer Name für Log.
 */
public class Logger extends Log {

    public static void severe(String msg) {
        error(msg);
    }
}
