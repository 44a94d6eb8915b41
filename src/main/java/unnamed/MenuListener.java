/*
 * Callback for a command fired on a screen; it receives the command and that screen.
 */
package unnamed;

/**
 * Listener für die Kommandos eines Menüs oder Formulars.
 */
public interface MenuListener {

    void onCommand(LabelItem c, Screen s);
}
