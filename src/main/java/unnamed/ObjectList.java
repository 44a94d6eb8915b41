/*
 * An untyped ArrayList whose sort orders elements by String.valueOf, comparing the texts
 * case-sensitively by UTF-16 code; a null element sorts as the text "null".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Eine Liste von Objekten, nach ihrem Text sortierbar.
 */
public class ObjectList extends ArrayList {

	public void sort() {
		Collections.sort(this, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				return String.valueOf(a).compareTo(String.valueOf(b));
			}
		});
	}
}
