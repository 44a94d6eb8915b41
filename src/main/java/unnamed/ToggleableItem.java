/*
 * Contract for items whose checked and disabled states can be set.
 */
package unnamed;

/**
 * Ein Eintrag, der sich an- und abhaken und sperren lässt.
 */
public interface ToggleableItem {

    void setChecked(boolean checked);

    void setDisabled(boolean disabled);
}
