/*
 * Passes id, label, enabled state and tag to HotButton; manager, icon and command are accepted but
 * not stored.
 */
package unnamed;

/**
 * Der Hot-Button eines Kommandos, wie ihn der HotButtonManager anlegt.
 */
public class HotButtonItem extends HotButton {

    public HotButtonItem(HotButtonManager manager, int id, String label, Surface icon,
            boolean enabled, Object tag, IAppCommand command) {
        super(id, label, enabled, tag);
    }
}
