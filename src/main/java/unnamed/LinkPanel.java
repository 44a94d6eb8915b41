/*
 * A form that shows a link as a text item and sends its commands to an OwnerEventListener wrapping
 * the form itself.
 */
package unnamed;

/**
 * Zeigt einen Verweis mit den Kommandos Öffnen und Zurück.
 */
public class LinkPanel extends BaseForm {

    final String link;

    public LinkPanel(String title, String link) {
        super(title);
        this.link = link;
        append(new TextMenuItem(null, link));
        addCommand(BrowserCommands.OPEN);
        addCommand(Navigator.backCommand);
        setListener(new OwnerEventListener(this));
    }
}
