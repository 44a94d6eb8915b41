/*
 * Adds two things to FormScreen. Every item change it reports also goes to an optional
 * EventHandler as a UiEvent. Items can be inserted, replaced and deleted by position, and each
 * edit changes the items vector and, once the list view exists, the child view at the same index.
 */
package unnamed;

/**
 * Ein Formular, dessen Einträge sich an einer Stelle einfügen, ersetzen und löschen lassen; die
 * Änderungen durch den Benutzer gehen als UiEvent an seinen EventHandler.
 */
public class FormPanel extends FormScreen {

    EventHandler eventHandler;

    public FormPanel(String title) {
        super(title, ScreenStyle.WIDGET);
    }

    public void setEventHandler(EventHandler handler) {
        eventHandler = handler;
    }

    public void setPageListener(Page page) {
        setListener(page);
    }

    @Override
    void itemChanged(BaseItem item) {
        super.itemChanged(item);
        if (eventHandler != null) {
            // Runs after super.itemChanged, so the item-change listener hears of the change before
            // the event handler does.
            eventHandler.handleEvent(new UiEvent(item));
        }
    }

    public void insert(int index, BaseItem item) {
        items.insertElementAt(item, index);
        // Before the list view exists only the items vector changes.
        if (list != null) {
            list.addView(item.getView(), index);
        }
    }

    public void set(int index, BaseItem item) {
        // Replaces by deleting first, so the index must already exist, or removeElementAt throws
        // ArrayIndexOutOfBoundsException.
        delete(index);
        insert(index, item);
    }

    public void delete(int index) {
        items.removeElementAt(index);
        if (list != null) {
            list.removeViewAt(index);
        }
    }
}
