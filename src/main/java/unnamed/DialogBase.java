/*
 * A list-style dialog that always has the back command and the Navigator's default handler.
 * addItem appends a link-styled entry showing the display name and adds any extensions as
 * commands.
 */
package unnamed;

/**
 * Ein Dialog als Liste von Einträgen; Zurück kehrt zum vorigen Bildschirm zurück.
 */
class DialogBase extends MapHost {

    public DialogBase(String caption, int type) {
        super(caption, type);
        addCommand(Navigator.BACK_COMMAND);
        setListener(Navigator.defaultHandler);
    }

    /** Zeigt den Eintrag (Name und Anzeigename) und seine Endungen als Kommandos; gibt seine Nummer. */
    public int addItem(ItemSpec spec) {
        BaseItem item = new BaseItem(spec.name);
        item.setStyle(STYLE_LINK);
        item.setText(spec.displayName);
        // hasExtensions is checked first, so extensions is never read when it is false.
        for (int i = 0; spec.hasExtensions && i < spec.extensions.length; i++) {
            addCommand(spec.extensions[i]);
        }
        return append(item);
    }
}
