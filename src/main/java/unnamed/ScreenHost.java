/*
 * Keeps the current Screen and installs its view as the Activity content on the main thread.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Die Anzeige: macht die Ansicht des aktuellen Bildschirms zum Inhalt der Activity.
 */
public class ScreenHost {

    private Screen current;

    public Screen getCurrent() {
        return current;
    }

    public void setCurrent(final Screen s) {
        // Set at once, even off the main thread, so getCurrent reflects the newest request
        // immediately.
        current = s;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Navigator.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // If another screen was set while this post waited, the stale request is
                    // dropped.
                    if (current == s) {
                        setCurrent(s);
                    }
                }
            });
            return;
        }
        Activity activity = (Activity) MIDlet.ges8();
        // A null screen or a missing activity only updates current.
        if (s == null || activity == null) {
            return;
        }
        android.view.View v = s.getView();
        // Detaches the view from any earlier parent, since setContentView fails on a view that
        // still has one.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        activity.setContentView(v);
    }

    /** Zeigt s wie Navigator.show, so dass Zurück zurückkehrt. */
    public void show(Screen s) {
        Navigator.getInstance().show(s);
    }
}
