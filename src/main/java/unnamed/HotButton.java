/*
 * A menu item with a fixed tag, set once and returned unchanged through TaggedItem.
 */
package unnamed;

/**
 * Ein Eintrag der Werkzeugleiste, der sein Kommando als Tag trägt.
 */
public class HotButton extends MenuItem implements TaggedItem {

    final Object tag;

    public HotButton(int id, String label, boolean enabled, Object tag) {
        super(id, label, enabled);
        this.tag = tag;
    }

    @Override
    public Object getTag() {
        return tag;
    }
}
