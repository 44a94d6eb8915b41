package unnamed;

/**
 * Das Formular mit den GPS-Daten, aus dem GPS-Menü geöffnet; jedes Kommando kehrt zum Menü zurück.
 */
public class GpsStatusForm extends GpsDataForm {

    final GpsMenuBase menu;

    public GpsStatusForm(GpsMenuBase menu) {
        this.menu = menu;
    }

    @Override
    public void refreshView() {
        setEnabled(true);
        run();
        Navigator.getScreen().show(this);
    }

    @Override
    public void hide() {
        setEnabled(false);
        Navigator.getScreen().show(menu);
    }
}
