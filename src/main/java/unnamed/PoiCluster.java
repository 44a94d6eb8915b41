/*
 * Keeps PoiItems in a children list and mirrors them in the inherited record. Each child's id goes
 * into the tag set and its count is added to the cluster's count, so getChildIds and getChildCount
 * read those inherited values, not the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Gruppe von POIs (Cluster bzw. Index-Knoten). Die Ids der Kinder sind die Tags des Datensatzes,
 * die Anzahl der enthaltenen Punkte ist sein Count.
 */
public class PoiCluster extends PoiItem {

	private List children = new ArrayList();

	public PoiCluster() {
		setType(RecordType.CLUSTER);
		setCount(0);
	}

	public PoiCluster(UUID id, UUID parentId, long[] clusterIndices, RecordType type, int priority, String name,
			String description, int childCount, HashSet childIds, PoiPosition position) {
		super(id, parentId, clusterIndices, type, priority, name, description, childCount, childIds, position);
	}

	/**
	 * Nimmt ein Element auf; der Cluster liegt an der Position seines ersten Elements, auf keiner
	 * Cluster-Ebene. Mit childFlag wird der Cluster Eltern-Element des Elements.
	 */
	public void add(PoiItem item, boolean childFlag) {
		// Only the first item added sets the position; later items leave it unchanged.
		if (position == null) {
			position = item.getPosition();
			positionChanged = true;
		}
		children.add(item);
		addTag(item.getId());
		// Adds the child's count rather than 1, so children with counts 5 and 2 give 7.
		incrementCount(item.getCount());
		if (childFlag) {
			item.setParentId(getId());
		}
	}

	public List getChildren() {
		return children;
	}

	public HashSet getChildIds() {
		return getTags();
	}

	public int getChildCount() {
		return getCount();
	}

	/**
	 * Ein enthaltener Cluster hat jetzt childCount Punkte; die Anzahl wird aus den Kindern neu
	 * gebildet.
	 */
	public void updateChildCount(int childCount) {
		// The argument is ignored; the total is summed again from the current count of every
		// child.
		int count = 0;
		for (Iterator i = children.iterator(); i.hasNext();) {
			count += ((PoiItem) i.next()).getCount();
		}
		setCount(count);
	}

	public void setLoaded(boolean loaded) {
	}

	public void dump() {
		dump(0);
	}

	@Override
	protected void dump(int level) {
		// Dumps this node at its own level, then each child one level deeper.
		super.dump(level);
		for (Iterator i = children.iterator(); i.hasNext();) {
			((PoiItem) i.next()).dump(level + 1);
		}
	}
}
