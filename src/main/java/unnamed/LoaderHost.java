/*
 * State shared between LoadView and its load task: the view, the mode it chose, and a way to show
 * a page through the Navigator.
 */
package unnamed;

/**
 * Hält, wie die Netzdaten der Ladeansicht geladen werden: mode 1 offline, sonst online.
 */
public class LoaderHost {

    final LoadView view;
    int mode;

    public LoaderHost(LoadView view) {
        this.view = view;
    }

    public void finishLoad() {
    }

    public void reset() {
        // Back to 0, the online mode.
        mode = 0;
    }

    public void showPage(Page p) {
        Navigator.getInstance().show((Screen) p);
    }
}
