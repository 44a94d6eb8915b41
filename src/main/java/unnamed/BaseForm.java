/*
 * Form screen that keeps its items in a Vector and shows their views in a vertical LinearLayout
 * inside a ScrollView. Items may be appended before or after createContent: building the content
 * adds every stored item, and later appends add their view directly.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Ein Formular: seine Einträge untereinander.
 */
public class BaseForm extends Screen {

    final Vector items = new Vector();
    LinearLayout list;

    public BaseForm(String title) {
        super(title);
    }

    @Override
    protected android.view.View createContent() {
        ScrollView scroll = new ScrollView(MIDlet.ges8());
        list = new LinearLayout(MIDlet.ges8());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (int i = 0; i < items.size(); i++) {
            addItemView((BaseItem) items.elementAt(i));
        }
        return scroll;
    }

    public int append(BaseItem item) {
        items.addElement(item);
        // list is null until createContent runs; until then the item is only stored, and its view
        // is added when the content is built.
        if (list != null) {
            addItemView(item);
        }
        return items.size() - 1;
    }

    private void addItemView(BaseItem item) {
        android.view.View v = item.getView();
        // Items without a view stay in the vector but are not shown.
        if (v != null) {
            list.addView(v);
        }
    }

    public void clear() {
        items.removeAllElements();
        if (list != null) {
            list.removeAllViews();
        }
    }

    public BaseItem get(int i) {
        return (BaseItem) items.elementAt(i);
    }

    public int size() {
        return items.size();
    }
}
