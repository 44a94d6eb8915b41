/*
 * Asks the package manager of the MIDlet context whether an activity answers a navigation intent
 * or a mail-send intent, and turns the answer into a package name or a MailSender.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Die Apps des Geräts, die die Anwendung nutzt: eine Navigations-App und eine Mail-App.
 */
public class PlatformServices {

    /** Ziel, mit dem eine Navigations-App gefunden wird. */
    static final Intent NAVIGATION = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=0,0"));
    static final Intent MAIL = new Intent(Intent.ACTION_SEND).setType("message/rfc822");

    static PlatformServices instance;

    public static PlatformServices getInstance() {
        if (instance == null) {
            instance = new PlatformServices();
        }
        return instance;
    }

    /** Das Paket der Navigations-App, null wenn keine da ist. */
    public String getNavigationApp() {
        ResolveInfo info = MIDlet.ges8().getPackageManager().resolveActivity(NAVIGATION, 0);
        // resolveActivity gives null when nothing handles the intent, and the activityInfo check
        // guards against a result that has none.
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }

    /** Der Versand über die Mail-App, null wenn keine da ist. */
    public MailSender getMailSender() {
        // Only the presence of a matching activity is checked; a new MailSender is built on every
        // call.
        return MIDlet.ges8().getPackageManager().resolveActivity(MAIL, 0) == null ? null : new MailSender();
    }
}
