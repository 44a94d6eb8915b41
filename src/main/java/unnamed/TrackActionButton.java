/*
 * Menu action that wraps its text in a Command once and hands that same command to the editor page
 * on every execute.
 */
package unnamed;

/**
 * Ein Button des Track-Editors: gibt sein Kommando an den Editor.
 */
public class TrackActionButton extends MenuAction {

    final TrackEditorPage page;
    final Command command;

    public TrackActionButton(TrackEditorPage page, String text) {
        super(text);
        this.page = page;
        this.command = new Command(text, 0, 0);
    }

    @Override
    protected void execute() {
        page.fire(command);
    }
}
