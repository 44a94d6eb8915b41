/*
 * Base for items that build their view lazily: the first getView uses the content layout as the
 * view and adds the subclass's content to it.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

import android.widget.LinearLayout;

/**
 * Ein Eintrag, dessen Inhalt in einem eigenen Layout liegt.
 */
public abstract class ViewItem extends BaseItem {

    private LinearLayout contentLayout;

    public LinearLayout getContentLayout() {
        if (contentLayout == null) {
            contentLayout = new LinearLayout(MIDlet.ges8());
        }
        return contentLayout;
    }

    protected abstract android.view.View createContentView();

    @Override
    public android.view.View getView() {
        // Built only once; later calls return the cached view without calling createContentView
        // again.
        if (view == null) {
            view = getContentLayout();
            android.view.View content = createContentView();
            // A null content leaves the empty layout as the item's view.
            if (content != null) {
                contentLayout.addView(content);
            }
        }
        return view;
    }
}
