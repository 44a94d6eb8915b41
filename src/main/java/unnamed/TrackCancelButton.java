/*
 * Editor button with no behaviour of its own; it only fires its command.
 */
package unnamed;

/**
 * Der Button "Abbrechen" des Track-Editors.
 */
public class TrackCancelButton extends TrackActionButton {

    public TrackCancelButton(TrackEditorPage page, String text) {
        super(page, text);
    }
}
