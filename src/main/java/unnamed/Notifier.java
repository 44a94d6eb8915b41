/*
 * Lets background threads show an alert: showMessage posts Dialogs.alert with the title and text
 * to the main thread and returns at once.
 */
package unnamed;

/**
 * Meldungen aus dem Hintergrund: zeigt sie auf dem Haupt-Thread an.
 */
public class Notifier {

    public static void showMessage(final String title, final String text) {
        Navigator.invokeLater(new Runnable() {
            @Override
            public void run() {
                Dialogs.alert(title, text);
            }
        });
    }
}
