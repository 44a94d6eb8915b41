/*
 * Click handler that opens a stored file path through Browser.openUrl.
 */
package unnamed;

import java.io.File;

import android.net.Uri;

/**
 * Öffnet das gezeigte Bild eines Wegpunkts (seine Datei) im Betrachter des Geräts.
 */
public class TargetSelectHandler implements android.view.View.OnClickListener {

    final String file;

    public TargetSelectHandler(WaypointPanel panel, String file) {
        this.file = file;
    }

    @Override
    public void onClick(android.view.View v) {
        Browser.openUrl(Uri.fromFile(new File(file)).toString());
    }
}
