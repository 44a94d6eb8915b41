/*
 * An ArrayList of read points whose getItems returns the list itself.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Liste gelesener Punkte.
 */
public class PointList extends ArrayList {

	public PointList getItems() {
		return this;
	}
}
