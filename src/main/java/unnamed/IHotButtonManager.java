/*
 * Manages toolbar commands: adding returns a command, a level is set per command, and all buttons
 * can be read as an array.
 */
package unnamed;

/**
 * Verwaltet die Hot-Buttons der Werkzeugleiste.
 */
public interface IHotButtonManager {

    IAppCommand addButton(IAppCommand command);

    void refreshToolbar();

    void setButtonLevel(IAppCommand command, ButtonLevel lvl);

    IAppCommand[] getButtons();
}
