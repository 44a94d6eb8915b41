package unnamed;

/**
 * Angaben für einen Eintrag eines Baums oder einer Liste.
 */
public class ItemSpec {

    String name;
    String displayName;
    int priority = -1;
    int index = -1;
    int prefixIndex = -1;
    boolean composite;
    boolean folder;
    LabelItem[] entries;
    boolean hasExtensions;
    LabelItem[] extensions;
}
