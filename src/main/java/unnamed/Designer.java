/*
 * show builds a new form on each call with the checksum and the result's key and timestamp. It
 * adds the shared back command and the default handler, replaces the form held in the field and
 * pushes the form onto the Navigator.
 */
package unnamed;

/**
 * Der Designer: zeigt das Ergebnis einer Funktion mit der Prüfsumme ihrer Daten über dem
 * aktuellen Bildschirm; Zurück kehrt zurück.
 */
public class Designer {

    BaseForm form;

    public void show(String checksum, FeatureResult result) {
        form = new BaseForm(Strings.designerTitle);
        form.append(new TextMenuItem(Strings.checksumLabel, checksum));
        form.append(new TextMenuItem(Strings.resultLabel, result.key));
        form.append(new TextMenuItem(Strings.timestampLabel, result.timestamp));
        form.addCommand(Navigator.backCommand);
        form.setListener(Navigator.defaultHandler);
        Navigator.getInstance().push(form);
    }
}
