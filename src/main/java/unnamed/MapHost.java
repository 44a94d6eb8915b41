/*
 * A form that gathers menu entries and hands its commands to a handler. The constructor keeps only
 * the title, and add and setHandler forward to the base form's append and setListener.
 */
package unnamed;

/**
 * Ein Menü über der Karte: ein Formular mit Einträgen und einem Listener.
 */
public class MapHost extends BaseForm {

    /** Darstellung eines Eintrags als Verweis. */
    public static final ItemStyle STYLE_LINK = new TextStyle(null);

    /** Die Ansicht, deren Kontextmenü die Einträge zeigt. */
    android.view.View contextView;
    /** Der Bildschirm, zu dem dieses Menü gehört. */
    Object parentHost;

    public MapHost(String title, int type) {
        // The type argument is not stored.
        super(title);
    }

    public void add(BaseItem item) {
        append(item);
    }

    public void setHandler(Page handler) {
        setListener(handler);
    }
}
