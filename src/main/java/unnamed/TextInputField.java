/*
 * An editable text item whose view is a vertical container holding an optional title label above
 * the content layout, which wraps an EditText. Text, input type and enabled state are forwarded to
 * that EditText, and enabling or disabling it also swaps its text color and background.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.microedition.midlet.MIDlet;

import wmdev.apps.navBrowser.R;

public class TextInputField extends ViewItem {
    private EditText editText;
    private int inputType;

    /**
     * Returned by getView, so the label and edit text are shown together as one item.
     */
    private LinearLayout container = new ItemLayout(this);

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The edit text follows the item's enabled state, with matching color and background.
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        if (enabled) {
            editText.setTextColor(0xF0053868);
            editText.setBackgroundResource(R.drawable.texteditbg);
        } else {
            editText.setTextColor(0x60606060);
            editText.setBackgroundResource(R.drawable.texteditbg_disabled);
        }
    }

    /**
     * Set only when the constructor got a non-empty title.
     */
    TextView label;

    public TextInputField(String title, String text, int size, int constraints) {
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

        editText = new ItemEditText(this, MIDlet.ges8(), this);
        // Goes through setInputType so the stored value matches the EditText's.
        setInputType(constraints);
        editText.setTextColor(0xF0053868);
        editText.setText(text);
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, 1.0f));
        editText.setBackgroundResource(R.drawable.texteditbg);
        editText.setMinimumHeight(MIDlet.ges8(36));

        // The background can be null; alpha 160 of 255 makes it partly transparent.
        if (editText.getBackground() != null) {
            editText.getBackground().setAlpha(160);
        }

        if (title != null && title.length() > 0) {
            label = new TextView(MIDlet.ges8());
            label.setTextColor(0xf0000000);
            label.setText(title);
            label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Added first, so the label sits above the edit text in the vertical container.
            container.addView(label);
        }

        // The edit text goes into the content layout, which is then appended after the label.
        getContentLayout().addView(editText);
        container.addView(getContentLayout());
        container.invalidate();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public int getEditWidth() {
        return editText.getWidth();
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
        // getInputType returns this stored value, not the EditText's.
        this.inputType = inputType;
    }

    public int getInputType() {
        return this.inputType;
    }

    @Override
    public String getLabel() {
        return label.getText().toString();
    }

    @Override
    public void setLabel(String label) {
        this.label.setText(label);
    }

    @Override
    public View getView() {
        // Returns the container, not the content layout, so the label is included.
        return container;
    }

    @Override
    protected View createContentView() {
        // No separate content view; the constructor places the edit text in getContentLayout
        // instead.
        return null;
    }
}
