/*
 * Status line view, built lazily as a vertical layout with one text line and an optional dialog
 * view below it. The setters store GPS and busy state and call update, which rewrites the text.
 * update and setDialog change views only on the main thread and otherwise repost themselves
 * through Navigator.invokeLater, so they may be called from any thread.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Die Statuszeile des Hauptbildschirms: GPS-Zustand, Beschäftigt-Hinweis und ein Dialog.
 */
public class StatusBar {

    boolean gpsActive;
    boolean busy;
    Dialog dialog;
    LinearLayout view;
    TextView status;

    public android.view.View getView() {
        if (view == null) {
            view = new LinearLayout(MIDlet.ges8());
            view.setOrientation(LinearLayout.VERTICAL);
            // Opaque ARGB background colour, with opaque white text.
            view.setBackgroundColor(0xff053868);
            status = new TextView(MIDlet.ges8());
            status.setTextColor(0xffffffff);
            view.addView(status);
            // Shows the current state right away, since setter calls made before this found no
            // view to update.
            update();
        }
        return view;
    }

    public void setGpsActive(boolean active) {
        gpsActive = active;
        update();
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        update();
    }

    /** Zeigt einen Dialog in der Statuszeile, null blendet ihn aus. */
    public void setDialog(final Dialog d) {
        // Off the main thread the same call is reposted with the same d, so the change happens
        // later, not by the time this returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Ansichten nur im Haupt-Thread ändern.
            Navigator.invokeLater(new Runnable() {
                @Override
                public void run() {
                    setDialog(d);
                }
            });
            return;
        }
        // Removes the previous dialog's view first, so at most one dialog view is in the layout.
        if (view != null && dialog != null) {
            view.removeView(dialog.getView());
        }
        dialog = d;
        // Before getView has run, only the field changes and no view is added.
        if (view != null && d != null) {
            view.addView(d.getView());
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public String getText() {
        // E.g. GPS active and busy gives "GPS an - beschäftigt", and both off gives "GPS aus".
        return (gpsActive ? "GPS an" : "GPS aus") + (busy ? " - beschäftigt" : "");
    }

    void update() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Ansichten nur im Haupt-Thread ändern.
            Navigator.invokeLater(new Runnable() {
                @Override
                public void run() {
                    update();
                }
            });
            return;
        }
        // Before getView the text view does not exist, and getView calls update once it has built
        // it.
        if (status != null) {
            status.setText(getText());
        }
    }
}
