/*
 * Saves and restores a ChoiceItem's selection as text: the selected index is written as a decimal
 * string and parsed back with Integer.parseInt.
 */
package unnamed;

/**
 * Zustand einer Auswahl: der gewählte Index.
 */
public class ChoiceStateManager implements ItemStateManager {

    @Override
    public String getState(Object item) {
        return String.valueOf(((ChoiceItem) item).getSelectedIndex());
    }

    @Override
    public void setState(Object item, String state) {
        ((ChoiceItem) item).setSelectedIndex(Integer.parseInt(state));
    }
}
