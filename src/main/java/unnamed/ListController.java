/*
 * Marks the page's ListView as loading, which puts up its wait dialog, then starts a ReloadTask
 * that holds this controller.
 */
package unnamed;

/**
 * Steuert eine Liste: lädt sie neu und zeigt sie dann.
 */
public class ListController {

    final ListPage page;

    public ListController(ListPage page) {
        this.page = page;
    }

    /** Zeigt die Liste als ladend und lädt sie auf dem Haupt-Thread neu. */
    public void reload() {
        // The state is set before the task starts, so the dialog is already up when the task
        // begins.
        page.listView.setState(ListView.LOADING_STATE);
        new ReloadTask(this).start();
    }
}
