/*
 * A form with a back command and the default handler, whose state decides whether a wait dialog is
 * shown.
 */
package unnamed;

/**
 * Eine Liste als Bildschirm; solange sie lädt, steht ein Wartedialog über ihr.
 */
public class ListView extends BaseForm {

    /** Zustand einer Liste, die lädt. */
    public static final int LOADING_STATE = 0;

    int state = Navigator.READY_STATE;

    public ListView(String title) {
        super(title);
        addCommand(Navigator.backCommand);
        setListener(Navigator.defaultHandler);
    }

    public void setState(int state) {
        this.state = state;
        // Any state other than READY_STATE, such as LOADING_STATE, shows the dialog; READY_STATE
        // passes null in its place.
        showDialog(state == Navigator.READY_STATE ? null : new Dialog("Bitte warten ..."));
    }
}
