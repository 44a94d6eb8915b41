/*
 * An EditText built on the given context; neither ViewItem argument is stored.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

/**
 * Das Eingabefeld eines Eintrags.
 */
public class ItemEditText extends EditText {

    public ItemEditText(ViewItem item, Context context, ViewItem owner) {
        super(context);
    }
}
