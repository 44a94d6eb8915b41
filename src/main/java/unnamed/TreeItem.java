/*
 * Describes a tree entry with a name, optional display text, priority, icon and target, and
 * derives a kind code from which of these are present. Equality and hashing use only name, so two
 * items with the same name count as the same key in sets and maps.
 */
package unnamed;

import java.util.ArrayList;

public class TreeItem {

    public String getName() {
        return this.name;
    }

    public TreeItem(String name, Surface icon) {
        this.name = name;
        this.displayName = null;
        this.priority = -1;
        this.icon = icon;
        this.target = null;
        // kind is 1 when an icon is given, otherwise 0.
        kind = icon != null ? 1 : 0;
    }

    /**
     * When prefixIndex is 0 or more, Strings.mid, a colon, the index and a space are put in front
     * of the display text. kind is 1 with an icon and 0 otherwise. Non-empty display text then
     * gives 7 or 5 with a target or composite, 3 for a folder, and otherwise 6 or 2; the higher
     * number applies when priority is 0 or more. With no display text but a target or composite,
     * kind is 4. For example, display text, no target, not a folder and priority 2 give 6.
     */
    public TreeItem(ItemSpec spec) {

        String prefix = spec.prefixIndex >= 0 ? Strings.mid + ":" + spec.prefixIndex + " " : "";

        name = spec.name;
        displayName = spec.displayName == null ? null : prefix + spec.displayName;
        priority = spec.priority;
        icon = spec.icon;
        target = spec.target;
        entries = spec.entries;

        kind = 0;

        if (icon != null) {
            kind = 1;
        }

        this.index = spec.index;

        boolean hasEntries = this.entries != null && this.entries.length > 0;
        // An item counts as composite if the spec says so or if it has at least one entry.
        isComposite = spec.composite || hasEntries;

        if (displayName != null && displayName.length() > 0) {
            if (target != null || isComposite) {
                kind = priority >= 0 ? 7 : 5;
            } else if (spec.folder) {
                kind = 3;
            } else {
                kind = priority >= 0 ? 6 : 2;
            }
        } else if (target != null || isComposite) {
            kind = 4;
        }
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        boolean equals = false;

        if (other instanceof TreeItem) {
            equals = this.name.equals(((TreeItem) other).name);
        }

        return equals;
    }

    String name;
    String displayName;
    int priority;
    Surface icon;
    Surface target;
    int kind;
    boolean isComposite;
    LabelItem entries[];
    boolean marked;
    int index = -1;
    ArrayList children;
}
