/*
 * Choice item filled from a label array when built; images may be null, otherwise it needs one
 * entry per label.
 */
package unnamed;

/**
 * Eine Auswahl, mit ihren Texten angelegt.
 */
public class ChoiceList extends ChoiceItem {

    public ChoiceList(String label, int type, String[] labels, Surface[] images) {
        super(label, type);
        for (int i = 0; i < labels.length; i++) {
            append(labels[i], images == null ? null : images[i]);
        }
    }

    public void setSelectedIndex(int index, boolean selected) {
        // selected false leaves the current choice unchanged.
        if (selected) {
            setSelectedIndex(index);
        }
    }
}
