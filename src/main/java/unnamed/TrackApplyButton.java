package unnamed;

/**
 * Der Button "Übernehmen" des Track-Editors.
 */
public class TrackApplyButton extends TrackActionButton {

    public TrackApplyButton(TrackEditorPage page, String text) {
        super(page, text);
    }
}
