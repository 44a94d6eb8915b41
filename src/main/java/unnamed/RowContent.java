/*
 * Builds one TextView for a table row: the title alone, or title and subtitle on two lines when
 * the subtitle is non-empty.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.TextView;

/**
 * Der Inhalt einer Tabellenzeile: Titel und Untertitel.
 */
public class RowContent {

    final TextView view;

    public RowContent(FormPanel panel, String title, String subtitle) {
        view = new TextView(MIDlet.ges8());
        view.setText(subtitle == null || subtitle.length() == 0 ? title : title + "\n" + subtitle);
    }
}
