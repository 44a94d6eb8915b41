/*
 * Plain data holder for one tree or list entry, with package-level fields and no accessors; the
 * constructors set only name, icon, display name, priority and the folder and composite flags.
 */
package unnamed;

/**
 * Angaben für einen Eintrag eines Baums oder einer Liste.
 */
public class ItemSpec {

    String name;
    Surface icon;
    Surface target;
    String displayName;
    /**
     * -1 marks priority, index and prefixIndex as unset; both constructors overwrite priority.
     */
    int priority = -1;
    int index = -1;
    int prefixIndex = -1;
    boolean composite;
    boolean folder;
    LabelItem[] entries;
    boolean hasExtensions;
    LabelItem[] extensions;

    public ItemSpec(String name, Surface icon, String displayName, int priority, boolean folder) {
        this.name = name;
        this.icon = icon;
        this.displayName = displayName;
        this.priority = priority;
        this.folder = folder;
    }

    public ItemSpec(String name, Surface icon, String displayName, int priority, boolean folder,
            boolean composite) {
        // Delegates so both constructors set the same five fields, with composite as the only
        // extra.
        this(name, icon, displayName, priority, folder);
        this.composite = composite;
    }
}
