/*
 * Immutable event naming the form item the user changed.
 */
package unnamed;

/**
 * Eine Eingabe in einem Formular: der Eintrag, den der Benutzer geändert hat.
 */
public class UiEvent {

    final BaseItem item;

    public UiEvent(BaseItem item) {
        this.item = item;
    }
}
