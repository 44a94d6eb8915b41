package unnamed;

/**
 * Ein Textfeld mit Bezeichnung darüber.
 */
public class LabeledTextField extends TextInputField {

    public LabeledTextField(String label, String text) {
        super(label, text, 200, 1);
    }
}
