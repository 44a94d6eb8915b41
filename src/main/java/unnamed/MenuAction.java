/*
 * Wraps a text in an Android Button whose tap calls perform, which in turn calls execute;
 * subclasses override execute or perform to act. The checked and hint arguments are not used.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.Button;

/**
 * Ein Menüeintrag als Button: ein Tippen führt die Aktion aus.
 */
public class MenuAction extends BaseItem {

    public MenuAction(String text) {
        this(text, true, false, null);
    }

    public MenuAction(String text, boolean enabled, boolean checked, String hint) {
        this.text = text;
        Button b = new Button(MIDlet.ges8());
        b.setText(text);
        b.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                perform();
            }
        });
        // The button becomes this item's view.
        view = b;
        setEnabled(enabled);
    }

    /** Was ein Tippen auslöst. */
    public void perform() {
        execute();
    }

    /**
     * Does nothing by default, so a plain MenuAction ignores taps.
     */
    protected void execute() {
    }

    /** Ein Eintrag des Hauptmenüs; dependency und icon bestimmen ihn nicht weiter. */
    public MenuAction(Dependency dependency, int icon, String text) {
        // Only the text is kept; dependency and icon are dropped.
        this(text);
    }
}
