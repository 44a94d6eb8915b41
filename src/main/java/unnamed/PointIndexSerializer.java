/*
 * Stores a tree of track points and indexes in the tPointIndex table and rebuilds them from query
 * rows. writeTree walks depth first, writing an index's children before the index itself;
 * writePoint sends only the column groups whose change flags are set, inserting on first save and
 * updating afterwards, then clears the dirty flag. Reading maps fixed column offsets to PoiItem or
 * PoiCluster objects marked clean and persisted, and the delete methods remove one row or all rows
 * of type 2.
 */
package unnamed;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.UUID;

/**
 * Serialisierer für Trackpunkte in einem Baum.
 */
public class PointIndexSerializer implements PointMapper {
	
	/**
	 *	Trackpunkte ab dem übergebenen Element im Baum in der DB speichern.
	 */
	@Override
	public void writeTree(TrackRecord r, Database s) throws IOException, SQLException {
		if (r != null) {
			// Falls das Element ein Index ist, auch die Kind-Elemente speichern
			if (r.getType() == RecordType.INDEX) {
				// Children are written before their index, recursively, so one call saves a whole
				// subtree.
				PoiCluster index = (PoiCluster) r;
				if (index.getChildren() != null) {
					for (PoiItem point : (Iterable<PoiItem>) index.getChildren()) {
						// Direkte Punkte in dem Index speichern
						writeTree(point, s);
					}
				}
			}
			
			// Element an sich speichern (Index oder Punkt)
			if (r instanceof PoiItem) {
				// PoiItem is tested first, so an object that is both a PoiItem and a TreeNode is
				// written as a row rather than only marked stored.
				this.writePoint((PoiItem) r, s);
			}
			else if (r instanceof TreeNode) {
				this.writeLeaf((TreeNode) r, s);
			}
		}
	}
	
	/**
	 * Teilbaum speichern.
	 */
	private void writeLeaf(TreeNode node, Database s) {
		// Touches no database; the node is only marked as stored.
		if (node != null) {
			// Speicherstatus setzen
			node.markStored();
		}
	}
	
	/*
	 *	Trackpunkt in der Datenbank speichern.
	 */
	public void writePoint(PoiItem point, Database s) throws IOException, SQLException {
		// Clean points are skipped, and points without a position are never written and stay
		// dirty.
		if (point == null || !point.isDirty()) {
			return;
		}
	
		if (point.getPosition() != null) {
			// Vorhandene Daten speichern
			PropertyMap dataToStore = new PropertyMap();
			
			// Indizierungs-Daten
			if (point.isModified()) {
				dataToStore.put("ClusterIndex0", point.getClusterIndex(0));
				dataToStore.put("ClusterIndex1", point.getClusterIndex(1));
				dataToStore.put("ClusterIndex2", point.getClusterIndex(2));
				dataToStore.put("ClusterIndex3", point.getClusterIndex(3));
				dataToStore.put("ClusterIndex4", point.getClusterIndex(4));
				// Assertion: any record other than a plain point must have a negative first
				// cluster index.
				assert(point.getType() == RecordType.POINT || point.getClusterIndex(0) < 0);
			}
			
			// Position
			if (point.isPositionChanged()) {
				GpsPosition l = point.getPosition().getLocation();
				dataToStore.put("Latitude", l.getLatitude());
				dataToStore.put("Longitude", l.getLongitude());
				dataToStore.put("Altitude", l.getAltitude());
			}
			
			// Klassifizierung
			if (point.isBaseModified()) {
				dataToStore.put("Type", point.getType().code);
				dataToStore.put("Category", point.getPriority());
			}
			
			// Properties
			if (point.isBufferActive()) {
				dataToStore.put("Properties", point.getText());
			}
			
			// Parent-Element
			if (point.isPending()) {
				dataToStore.put("ParentID", point.getParentId() == null ? null : point.getParentId().toString());
			}
			
			// Element-Indizierung (ChildIds und ChildCount)
			if (point.getType() == RecordType.INDEX) {
				PoiCluster gIndex = (PoiCluster) point;
				if (gIndex.isBaseModified()) {
					dataToStore.put("ChildCount", gIndex.getCount());
					dataToStore.put("ChildIds", SqlUtil.joinIds(gIndex.getTags()));
				}
			}

			// Name
			dataToStore.put("Name", point.getName());
			
			// Element in der Datenbank speichern
			if (point.isPersisted()) {
				// The name is always written; update keys on the ID string, while a first insert
				// adds the ID column and flags the point persisted so the next save updates.
				s.update("tPointIndex", dataToStore, point.getId().toString());
			}
			else {
				dataToStore.put("ID", point.getId().toString());
				s.insert("tPointIndex", dataToStore);
				point.setPersisted(true);
			}
			
			// Änderungen zurücksetzen
			point.setDirty(false);
		}
	}
	
	
	/**
	 * Element aus der Datenbank löschen.
	 */
	@Override
	public void deletePoint(TrackRecord point, Database s) {
		String tableName = null;
		String whereClause = null;
		if (s != null && point != null) {
			// Records never persisted have no row, so nothing is deleted for them.
			if (point.isPersisted()) {
				if (point.getType() == RecordType.POINT || point.getType() == RecordType.INDEX) {
					tableName = "tPointIndex";
					whereClause = SqlUtil.whereClause("ID=?", point.getId().toString());
				}
				
				// Eintrag aus der DB löschen
				s.execute(SqlUtil.deleteStatement(tableName, whereClause));
			}
		}
	}
	
	/**
	 * Gruppen-Elemente aus der DB löschen.
	 */
	@Override
	public void deleteGroups(Database s) {
		if (s != null) {
			// Removes every row whose Type column equals "2" in one statement.
			s.execute(SqlUtil.deleteStatement("tPointIndex", SqlUtil.whereClause("Type=?", "2")));
		}
	}
	
	/**
	 * Baum oder Teilbaum der Objekte lesen.
	 */
	@Override
	public PointList readPoints(DbCursor c, PointResources res) {
		PointList list = new PointList();
		this.readPointsInto(c, list, res);
		return list;
	}
	
	/**
	 * Bereits existierenden Baum um Knoten erweitern.
	 */
	@Override
	public void readPointsInto(DbCursor c, PointList list, PointResources res) {
		// A null cursor or list reads nothing; rows that yield null are skipped, and each kept
		// point gets the shared resources.
		if (c != null && list != null) {
			while (c.next()) {
				PoiItem point = this.readPoint(c);
				if (point != null) {
					point.setResources(res);
					list.add(point);
				}
			}
		}
	}
	
	/*
	 *	Neuen Trackpunkt lesen.
	 */
	private PoiItem readPoint(DbCursor c) {
		UUID id, parentID;
		id = parentID = null;
		String txt;
		PoiItem result = null;
		
		// Columns come from fixed offsets after PointColumns.OFFSET: +1 ID, +2 to +6 cluster
		// indexes, +7 to +9 position, +10 type, +11 priority, +12 properties, +14 parent, +15
		// child count, +16 child IDs, +17 name.
		try {
			// IDs (geht nur wenn die Spaltenanordnung nicht verändert wird)
			id = UUID.fromString(c.getString(PointColumns.OFFSET + 1));
			txt = c.getString(PointColumns.OFFSET + 14);
			if (txt != null && txt.length() > 0) {
				// A null or empty parent column leaves parentID null.
				parentID = UUID.fromString(txt);
			}
			
			// Position
			PoiPosition position = new PoiPosition(new GpsPosition(
					c.getDouble(PointColumns.OFFSET + 7), 
					c.getDouble(PointColumns.OFFSET + 8), 
					(float) c.getDouble(PointColumns.OFFSET + 9))
			);
			
			// Indizierung
			long[] indexData = {	c.getLong(PointColumns.OFFSET + 2), 
					c.getLong(PointColumns.OFFSET + 3), 
					c.getLong(PointColumns.OFFSET + 4), 
					c.getLong(PointColumns.OFFSET + 5), 
					c.getLong(PointColumns.OFFSET + 6)};
			
			// Typ-spezifische Daten und Modelle erzeugen
			RecordType type = RecordType.fromCode(c.getInt(PointColumns.OFFSET + 10));
			int priority = c.getInt(PointColumns.OFFSET + 11); 
			
			txt = c.getString(PointColumns.OFFSET + 12);
			String name = c.getString(PointColumns.OFFSET + 17);
			
			// Punkt
			if (type == RecordType.POINT) {
				result = new PoiItem(id, parentID, indexData, type, priority, name, txt, position);
			}
			// Index
			else if (type == RecordType.INDEX) {
				int childCount = c.getInt(PointColumns.OFFSET + 15);
				HashSet childIds = SqlUtil.parseIds(c.getData(PointColumns.OFFSET + 16));
				result = new PoiCluster(
						id, parentID, indexData, type, priority, name, txt,
						childCount, childIds, position
				);
			}
			
			// Status zurücksetzen
			result.setDirty(false);
			// Read objects are flagged persisted so a later writePoint updates instead of
			// inserting.
			result.setPersisted(true);
		} 
		catch (Exception e) { e.printStackTrace(); }
		
		// Null when parsing fails or the type is neither point nor index, since the status calls
		// then fail on a null result and the exception is caught above.
		return result;
	}
}
