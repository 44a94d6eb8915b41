/*
 * ContentItem copies tagged with the StatisticResult group they came from, so a group's copies can
 * be spliced into a layers list and later taken out again.
 */
package unnamed;

public class LayerItem extends ContentItem {
	public StatisticResult group;

	public LayerItem(StatisticResult group, ContentItem item) {
		super(item, null, null);
		this.changed = item.changed;
		this.group = group;
	}

	public static void addCopies(StatisticResult layers, StatisticResult group,
			boolean atEnd) {

		int items = group.count();
		ContentItem item;
		LayerItem copy;

		long basetime = 0;

		// All copies share one timestamp, taken from the neighbour at the insertion end, or the
		// current time when layers is empty.
		if (layers.count() > 0)
			basetime = layers.itemAt((atEnd) ? layers.count() - 1 : 0).timestamp;
		else
			basetime = java.lang.System.currentTimeMillis();

		for (int i = 0; i < items; i++) {
			item = group.itemAt(i);
			copy = new LayerItem(group, item);
			copy.timestamp = basetime;
			// Inserting each copy at 0 reverses the group: [a,b,c] ends up as c,b,a at the front.
			if (atEnd)
				layers.append(copy);
			else
				layers.insert(copy, 0);
		}
	}

	public static int removeItems(StatisticResult layers, StatisticResult group) {
		Object obj = null;

		// remove the last run of items copied from group
		if (layers.model.items.size() != 0) {

			int count = layers.model.items.size();
			int iStart = -1;
			int iEnd = 0;
			// Scans backward for the last contiguous run of this group's copies, matched by group
			// identity. With items [x,g,g,y,g,g], iStart=5, y at i=3 sets iEnd=4, and 2 is
			// returned. A run reaching index 0 keeps iEnd at 0.
			for (int i = count - 1; i >= 0; i--) {
				obj = layers.model.items.elementAt(i);
				if (obj instanceof LayerItem
						&& ((LayerItem) obj).group == group) {
					if (iStart < 0)
						iStart = i;
				} else {
					if (iStart >= 0) {
						iEnd = i + 1;
						break;
					}
				}
			}

			if (iStart >= 0) {
				layers.model.items.removeRange(iEnd, (iStart - iEnd + 1));
				return (iStart - iEnd + 1);
			}
		}
		return 0;

	}
	@Override
	  public int hashCode() {
	  return 0;
	  
	  }
}
