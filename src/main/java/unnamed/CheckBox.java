/*
 * Checkable form item with only a label; setChecked(boolean) changes the state without
 * invalidating the view.
 */
package unnamed;

/**
 * Ein Kästchen zum Abhaken mit Bezeichnung.
 */
public class CheckBox extends CheckableItem {

    public CheckBox(String label) {
        super(0, label, null, false, null);
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }
}
