/*
 * A form whose append links a PoiListView back to this screen before adding it.
 */
package unnamed;

/**
 * Ein Bildschirm mit einer Liste.
 */
public class ListScreen extends BaseForm {

    public ListScreen(String title) {
        super(title);
    }

    public int append(PoiListView list) {
        list.screen = this;
        return super.append(list);
    }

    /** Höhe des Inhalts unter dem Titel, 0 vor dem ersten Layout. */
    public int getContentHeight() {
        // getView builds the view if needed, so body exists before its height is read.
        getView();
        return body.getHeight();
    }
}
