/*
 * Builds an Android send intent from recipients, subject, body and file paths, and starts it on
 * the MIDlet.ges8() context.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

import javax.microedition.midlet.MIDlet;

import android.content.Intent;
import android.net.Uri;

/**
 * Versendet eine Mail über die Mail-App des Geräts; die Anhänge sind Dateipfade.
 */
public class MailSender {

    public void send(String[] cc, String[] bcc, String[] to, String subject, String body, String[] attachments) {
        // More than one attachment needs ACTION_SEND_MULTIPLE with a list of URIs; zero or one
        // uses ACTION_SEND.
        Intent intent = new Intent(attachments.length > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        // cc and bcc are optional, but attachments must not be null since its length is read
        // first.
        if (cc != null) {
            intent.putExtra(Intent.EXTRA_CC, cc);
        }
        if (bcc != null) {
            intent.putExtra(Intent.EXTRA_BCC, bcc);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        ArrayList uris = new ArrayList();
        // Each path becomes a file URI, in the order given.
        for (int i = 0; i < attachments.length; i++) {
            uris.add(Uri.fromFile(new File(attachments[i])));
        }
        if (attachments.length > 1) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else if (attachments.length == 1) {
            // One path gives a single Uri extra; with none, no stream extra is added.
            intent.putExtra(Intent.EXTRA_STREAM, (Uri) uris.get(0));
        }
        MIDlet.ges8().startActivity(intent);
    }
}
