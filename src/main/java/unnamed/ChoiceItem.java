/*
 * Single-choice item built on a RadioGroup. Each button's id is its position plus one, so ids and
 * indices convert by adding or subtracting 1.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Eine Auswahl aus Texten, als Gruppe von Radio-Buttons.
 */
public class ChoiceItem extends BaseItem {

    final RadioGroup group;

    public ChoiceItem(String label, int type) {
        super(label);
        group = new RadioGroup(MIDlet.ges8());
        view = group;
    }

    /** Hängt eine Wahl an; die erste wird gewählt. */
    public int append(String text, Surface image) {
        RadioButton b = new RadioButton(MIDlet.ges8());
        b.setText(text);
        b.setId(group.getChildCount() + 1);
        group.addView(b);
        // -1 means nothing is checked, so only the first appended choice is selected
        // automatically.
        if (group.getCheckedRadioButtonId() == -1) {
            group.check(b.getId());
        }
        return group.getChildCount() - 1;
    }

    public int getSelectedIndex() {
        // Returns -2 when nothing is checked, since that case gives -1 minus 1.
        return group.getCheckedRadioButtonId() - 1;
    }

    public void setSelectedIndex(int i) {
        group.check(i + 1);
    }
}
