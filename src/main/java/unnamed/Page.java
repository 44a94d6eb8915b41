/*
 * Every callback has an empty default body, so an implementation overrides only the forms it needs
 * and any other form does nothing when called.
 */
package unnamed;

/**
 * Listener eines Bildschirms. Jede Implementierung überschreibt die Form, die sie braucht;
 * der Bildschirm ruft beim Auslösen eines Kommandos alle Formen auf.
 */
public interface Page {

    default void onEvent(Command c, Screen s) {
    }

    default void onEvent(LabelItem c, View s) {
    }

    default void onEvent(LabelItem c, AppScreen s) {
    }

    default void onEvent(LabelItem c, CommandHost s) {
    }

    default void onKey(LabelItem c, KeyInfo k) {
    }

    default void onAction(ControllerEvent e, UpdateContext u) {
    }
}
