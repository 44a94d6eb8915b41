package unnamed;

/**
 * Meldungen über der Karte, eine je Platz; null leert einen Platz.
 */
public class MessageSink {

    final String[] messages = new String[4];

    public void showMessage(String text, int slot) {
        messages[slot] = text;
    }

    /** Zeichnet die Karte mit den Meldungen neu. */
    public void update() {
        if (Navigator.getMainScreen() != null) {
            Navigator.getMainScreen().repaint();
        }
    }
}
