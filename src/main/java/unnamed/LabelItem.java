/*
 * A list entry that is also a CharSequence: length, charAt, subSequence and toString all delegate
 * to its text, so it can be used wherever text is expected. It also carries an icon resource, an
 * optional subtitle, a sort order and a checked flag. Disabling only acts on an attached button
 * field.
 */
package unnamed;

import android.widget.Button;

public class LabelItem implements CharSequence, ToggleableItem {
    int iconRes;
    String text;
    String subtitle;
    Button button;
    int sortOrder;
    private boolean checked;

    public LabelItem(String text, int iconRes, int sortOrder) {
        this.text = text;
        this.iconRes = iconRes;
        this.sortOrder = sortOrder;
    }

    public LabelItem(String text, String subtitle, int iconRes, int sortOrder) {
        this(text, iconRes, sortOrder);
        this.subtitle = subtitle;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void setDisabled(boolean disabled) {
        // With no button attached the call does nothing, and the disabled state is not kept
        // anywhere.
        if (button!=null) {
            button.setEnabled(!disabled);
        }
    }
    
    public boolean isChecked() {
        return checked;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public String toString() {
        return text;
    }
    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }
    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }
    @Override
    public int length() {
        return text.length();
    }
}
