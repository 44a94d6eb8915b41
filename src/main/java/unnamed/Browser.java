/*
 * Help-viewer screen that shows an HTML page in a TextView. openPage reads the whole page from a
 * URL and converts it with Html.fromHtml. It stores the result on the shared viewer from App and
 * pushes the viewer if it is not the current screen; createContent shows the stored text later.
 * The URL also becomes the base for links in the shared SpanLinkMovementMethod.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.microedition.midlet.MIDlet;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;

/**
 * Der Hilfebetrachter der Anwendung: zeigt eine HTML-Seite, deren Verweise
 * SpanLinkMovementMethod öffnet. Adressen außerhalb gehen an den Browser des Geräts.
 */
public class Browser extends Screen {

    /** Kommando, das das Inhaltsverzeichnis der Hilfe zeigt. */
    public static final Command CONTENTS = new Command("Inhalt", 0, 2);

    String url;
    CharSequence html = "";
    TextView page;

    public Browser() {
        super("Hilfe");
        addCommand(Navigator.backCommand);
        addCommand(CONTENTS);
    }

    @Override
    protected android.view.View createContent() {
        page = new TextView(MIDlet.ges8());
        page.setText(html);
        page.setMovementMethod(SpanLinkMovementMethod.getInstance());
        return page;
    }

    /** Öffnet eine Seite der Hilfe. */
    public void open(String name) throws IOException {
        // Names are resolved relative to the URL of the packaged help index page.
        openPage(UrlUtil.resolve(Browser.class.getResource("/help/index.html").toString(), name), 0, null, "");
    }

    /** Lädt die Seite url in den Hilfebetrachter und zeigt ihn. */
    public static void openPage(String url, int mode, String post, String title) throws IOException {
        Browser b = App.getInstance().getHelpViewer();
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[4096];
            // Reading stops when read returns 0 or -1, and the stream is closed even when reading
            // fails.
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        b.url = url;
        b.html = Html.fromHtml(out.toString("UTF-8"));
        // page is null until the content view exists; in that case createContent shows the stored
        // text.
        if (b.page != null) {
            b.page.setText(b.html);
        }
        ((SpanLinkMovementMethod) SpanLinkMovementMethod.getInstance()).setBaseUrl(url);
        // The viewer is pushed only when it is not already shown, so following a link inside the
        // help does not stack another copy.
        if (Navigator.getInstance().getCurrent() != b) {
            Navigator.getInstance().push(b);
        }
    }

    /** Öffnet eine Adresse im Browser des Geräts. */
    public static void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MIDlet.ges8().startActivity(i);
    }
}
