/*
 * Shows messages as Dialogs through the Navigator; alert, showAlert and showInfo all go to show
 * without an action.
 */
package unnamed;

/**
 * Meldungen über dem aktuellen Bildschirm.
 */
public class Dialogs {

    public static final Command OK = new Command("OK", 0, 0);
    public static final Command BACK = Navigator.backCommand;

    /** Zeigt eine Meldung mit OK; mit einer action fragt sie mit OK und Zurück und OK führt sie aus. */
    public static Dialog show(String title, String text, Runnable action) {
        // Without a title only the text is shown; with one, title and text appear on two lines.
        Dialog d = new Dialog(title == null ? text : title + "\n" + text);
        d.addCommand(OK);
        if (action != null) {
            // Back appears only with an action, which gives a choice; plain messages offer only
            // OK.
            d.addCommand(BACK);
        }
        d.setListener(new RunnableEventListener(action));
        Navigator.getInstance().showDialog(d);
        return d;
    }

    public static void alert(String title, String text) {
        show(title, text, null);
    }

    public static void showAlert(String title, String text, boolean wait) {
        show(title, text, null);
    }

    public static void showInfo(String title, String text) {
        show(title, text, null);
    }
}
