/*
 * Shows the GPS data form and switches between it and the GPS menu. refreshView enables the form,
 * rebuilds its rows and shows it; hide disables it and shows the menu again.
 */
package unnamed;

import android.os.Looper;

/**
 * Das Formular mit den GPS-Daten, aus dem GPS-Menü geöffnet; jedes Kommando kehrt zum Menü zurück.
 */
public class GpsStatusForm extends GpsDataForm {

    final GpsMenuBase menu;

    public GpsStatusForm(GpsMenuBase menu) {
        this.menu = menu;
    }

    /** Baut die Zeilen auf dem Haupt-Thread. */
    @Override
    public void run() {
        // Off the main thread, the form hands itself to Navigator.invokeLater instead of building
        // rows here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Navigator.invokeLater(this);
        } else {
            super.run();
        }
    }

    @Override
    public void refreshView() {
        setEnabled(true);
        // Called off the main thread, run may return before the rows are built, so the form can be
        // shown first and filled afterwards.
        run();
        Navigator.getScreen().show(this);
    }

    @Override
    public void hide() {
        setEnabled(false);
        Navigator.getScreen().show(menu);
    }
}
