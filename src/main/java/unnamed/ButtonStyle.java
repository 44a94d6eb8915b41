/*
 * Item style whose createView makes an Android Button, so the entry appears as a button.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.Button;
import android.widget.TextView;

/**
 * Ein Eintrag als Button.
 */
public class ButtonStyle extends ItemStyle {

    public ButtonStyle(TextMenuItem item) {
    }

    @Override
    TextView createView() {
        return new Button(MIDlet.ges8());
    }
}
