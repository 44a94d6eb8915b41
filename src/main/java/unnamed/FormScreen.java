/*
 * Reports user changes to form items through one ItemChangeListener. append attaches a platform
 * listener to each item according to its kind, and every path ends in itemChanged. Text fields
 * report when an editor action fires, or when applyTexts reports all of them at once. Check boxes
 * and radio groups report when their check state changes. itemChanged is the single point that
 * subclasses such as FormPanel extend.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Ein Formular, das Änderungen seiner Einträge durch den Benutzer seinem ItemChangeListener
 * meldet: ein Haken, eine Wahl, ein Text nach Enter oder mit applyTexts.
 */
public class FormScreen extends BaseForm {

    /**
     * Only one listener; setting another replaces it.
     */
    ItemChangeListener itemListener;

    /**
     * The style argument is not used.
     */
    public FormScreen(String title, int style) {
        super(title);
    }

    public void setItemChangeListener(ItemChangeListener l) {
        itemListener = l;
    }

    @Override
    public int append(BaseItem item) {
        // Attaches the listener before handing the item to the base class, so the item is watched
        // from the moment it is added.
        watch(item);
        return super.append(item);
    }

    void watch(final BaseItem item) {
        if (item instanceof TextInputField) {
            ((TextInputField) item).getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    itemChanged(item);
                    // Returning false leaves the event unconsumed, so the keyboard's default
                    // handling still runs.
                    return false;
                }
            });
        } else if (item instanceof CheckBox) {
            ((CompoundButton) item.getView()).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton b, boolean checked) {
                    // nur Änderungen durch den Benutzer: setChecked setzt den Zustand vorher
                    if (((CheckBox) item).isChecked() != checked) {
                        ((CheckBox) item).setChecked(checked);
                        // Example: the user ticks an unticked box, so checked is true while the
                        // item still says false; the item is brought up to date and the change is
                        // reported. A programmatic setChecked(true) updates the item first, so the
                        // values match and nothing is reported.
                        itemChanged(item);
                    }
                }
            });
        } else if (item.getView() instanceof RadioGroup) {
            ((RadioGroup) item.getView()).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup g, int id) {
                    // Every check change is reported, including ones made by code.
                    itemChanged(item);
                }
            });
        }
    }

    /** Meldet die Textfelder mit dem, was in ihnen steht, wie nach Enter. */
    void applyTexts() {
        // Goes by index over the items and reports only the text fields.
        for (int i = 0; i < size(); i++) {
            if (get(i) instanceof TextInputField) {
                itemChanged(get(i));
            }
        }
    }

    void itemChanged(BaseItem item) {
        // Without a listener, changes are dropped.
        if (itemListener != null) {
            itemListener.onItemChanged(item);
        }
    }
}
