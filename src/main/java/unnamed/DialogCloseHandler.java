/*
 * A point list dialog that, when hidden, deactivates and shows its host's editor, then posts a
 * success or failure notice with the selected name.
 */
package unnamed;

class DialogCloseHandler extends PointListDialog {
    final DialogHost owner;

    DialogCloseHandler(DialogHost host, GeoPoint[] locs,
                       DialogCallback onret, DialogCallback onaccept, boolean showAll) {
        super(locs, onret, onaccept, showAll);
        this.owner = host;
    }

    @Override
    public void hide() {
        owner.parent.editor.setActive(false);
        Navigator.getInstance().show(owner.parent.editor);
        String[] name = new String[1];
        // The one-element array lets getSelectedName hand back a name beside its boolean result,
        // which picks the notice text.
        Actions.showNotice(getSelectedName(name) ? Strings.OPERATION_DONE : Strings.OPERATION_FAILED, name[0]);
    }
}
