/*
 * Supplies the pointer tolerance, which is whatever MIDlet.ges8 returns for 20.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Einstellungen der Eingabe.
 */
public class InputSettings {

    /** Wie weit ein Druck vom Ziel liegen darf, in Bildpunkten. */
    public static int getPointerTolerance() {
        return MIDlet.ges8(20);
    }
}
