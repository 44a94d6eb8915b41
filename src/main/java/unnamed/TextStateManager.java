/*
 * Saves and restores a TextInputField's text as its state; items of any other type throw
 * ClassCastException.
 */
package unnamed;

/**
 * Zustand eines Textfelds: sein Text.
 */
public class TextStateManager implements ItemStateManager {

    @Override
    public String getState(Object item) {
        return ((TextInputField) item).getText();
    }

    @Override
    public void setState(Object item, String state) {
        ((TextInputField) item).setText(state);
    }
}
