/*
 * Plain-text TextInputField; the label and text pass through, with 200 and TYPE_CLASS_TEXT fixed.
 */
package unnamed;

import android.text.InputType;

/**
 * Ein Textfeld mit Bezeichnung darüber.
 */
public class LabeledTextField extends TextInputField {

    public LabeledTextField(String label, String text) {
        super(label, text, 200, InputType.TYPE_CLASS_TEXT);
    }
}
