/*
 * A screen whose rows are rebuilt from two parallel vectors each time its view is fetched. A tap
 * records the row index in selected and fires the right key, and both soft keys go to the
 * listener's onKey rather than to Screen's own handling, so the listener reads the choice through
 * getSelectedItem.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Eine Liste von Einträgen mit Bild; ein Tippen wählt den Eintrag aus und löst die rechte Taste
 * aus. Linke und rechte Taste gehen an onKey des Listeners.
 */
public class ListMenu extends Screen {

	/**
	 * Parallel vectors: index i of texts and of images describes one row, and addItem and
	 * clearItems keep their sizes equal.
	 */
	final Vector texts = new Vector();
	final Vector images = new Vector();
	/**
	 * -1 until a row is tapped, and again after clearItems.
	 */
	int selected = -1;
	LabelItem leftKey, rightKey;
	LinearLayout list;

	public ListMenu(String title, int type) {
		super(title);
	}

	@Override
	protected android.view.View createContent() {
		list = new LinearLayout(MIDlet.ges8());
		list.setOrientation(LinearLayout.VERTICAL);
		return list;
	}

	/** Baut die Einträge neu, sobald die Liste angezeigt wird. */
	@Override
	public android.view.View getView() {
		android.view.View v = super.getView();
		// Rows are rebuilt on every call, so items added after the screen was shown appear the
		// next time the view is fetched.
		list.removeAllViews();
		for (int i = 0; i < texts.size(); i++) {
			// A final copy is needed because the click listener captures it, and the loop counter
			// cannot be captured.
			final int index = i;
			TextView t = new TextView(MIDlet.ges8());
			t.setText((String) texts.elementAt(i));
			Surface image = (Surface) images.elementAt(i);
			if (image != null) {
				// The image goes on the left of the text at its own size; a null image leaves the
				// row text-only.
				t.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(MIDlet.ges8().getResources(), image.bitmap), null, null, null);
			}
			t.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(android.view.View view) {
					selected = index;
					// selected is set before firing so the listener already sees the tapped row.
					fire(rightKey);
				}
			});
			list.addView(t);
		}
		return v;
	}

	public int addItem(String text, Surface image) {
		texts.addElement(text);
		images.addElement(image);
		// Returns the new row's index, e.g. 0 for the first item added.
		return texts.size() - 1;
	}

	public void clearItems() {
		texts.removeAllElements();
		images.removeAllElements();
		selected = -1;
	}

	public int getSelectedItem() {
		return selected;
	}

	public void setLeftKey(LabelItem key) {
		leftKey = key;
		// Only the left key is added as a command; the right key is reached by tapping a row.
		addCommand(key);
	}

	public void setRightKey(LabelItem key) {
		rightKey = key;
	}

	@Override
	public void fire(LabelItem c) {
		// Both soft keys bypass super.fire and go to onKey with a new KeyInfo; other commands take
		// Screen's path.
		if (c == leftKey || c == rightKey) {
			if (listener != null) {
				listener.onKey(c, new KeyInfo());
			}
		} else {
			super.fire(c);
		}
	}
}
