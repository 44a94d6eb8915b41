/*
 * Holds one shared int constant, unsetPosition, a fixed negative default.
 */
package unnamed;

/**
 * Vorgaben der Statistiken.
 */
public class Defaults {

    public static final int unsetPosition = -3000000;
}
