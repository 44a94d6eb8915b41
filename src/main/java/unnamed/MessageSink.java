/*
 * Keeps four message slots and shows them as one text in the main screen's map area. showMessage
 * sets a slot and redraws at once. update builds "Karte" followed by each non-null slot on its own
 * line, then posts the text change to the main thread.
 */
package unnamed;

import android.widget.TextView;

/**
 * Meldungen über der Karte, eine je Platz; null leert einen Platz.
 */
public class MessageSink {

    final String[] messages = new String[4];

    public void showMessage(String text, int slot) {
        // slot must be 0..3; other values throw ArrayIndexOutOfBoundsException. Passing null
        // clears the slot.
        messages[slot] = text;
        update();
    }

    /** Zeigt die Meldungen im Kartenbereich des Hauptbildschirms, auf dem Haupt-Thread. */
    public void update() {
        final MainScreen main = Navigator.getMainScreen();
        if (main == null) {
            // Without a main screen, the messages are kept and appear on the next update.
            return;
        }
        final StringBuffer text = new StringBuffer("Karte");
        for (int i = 0; i < messages.length; i++) {
            if (messages[i] != null) {
                text.append('\n').append(messages[i]);
            }
        }
        Navigator.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Only a TextView map area receives the text.
                if (main.mapArea instanceof TextView) {
                    ((TextView) main.mapArea).setText(text);
                }
            }
        });
    }
}
