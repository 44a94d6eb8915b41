/*
 * Two int constants naming the ways a screen can be presented.
 */
package unnamed;

/**
 * Darstellungen eines Bildschirms.
 */
public class ScreenStyle {

    public static final int LIST = 1;
    public static final int WIDGET = 2;
}
