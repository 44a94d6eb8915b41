/*
 * Differs from the plain editor button only in calling page.applyTexts before the inherited firing
 * of its command.
 */
package unnamed;

/**
 * Der Button "Übernehmen" des Track-Editors.
 */
public class TrackApplyButton extends TrackActionButton {

    public TrackApplyButton(TrackEditorPage page, String text) {
        super(page, text);
    }

    /** Übernimmt zuerst den getippten Namen, dann endet das Bearbeiten. */
    @Override
    protected void execute() {
        page.applyTexts();
        super.execute();
    }
}
