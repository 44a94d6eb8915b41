/*
 * Stores point records in the tPointIndex table and reads them back through a PointMapper, with a
 * by-id cache of items in front of the database. Reads build SQL text, run it on the Database, map
 * the cursor into items and close the cursor in a finally block; read failures are printed, not
 * thrown. Deleting a group removes its children depth-first before the group row itself, and
 * reindex resets every cluster level of the Type 1 rows and saves them again. The constructor
 * creates the schema when the connection is already open.
 */
package unnamed;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

/**
 * Diese Klasse verwaltet den Punktindex in der Datenbank.<br />
 * Diese Klasse kapselt den Zugriff auf die Klasse PointMapper ab und behandelt
 * SQL-Exceptions.
 */
public class PointIndexDao implements PointIndex, PointResources, SpatialIndex {

	/**
	 * Connection for every statement; when it is null the read methods skip the database entirely.
	 */
	Database database;

	PointMapper mapper;

	/**
	 * Raw map from UUID to PoiItem, filled by cachePoint and emptied per id on delete.
	 */
	HashMap cache;

	public PointIndexDao(Database database) {
		this.database = database;
        // Schema creation happens only on an already open connection, and before mapper is set,
        // which createSchema does not use.
        if (isReady()) {
            createSchema(false);
        }
        this.mapper = new PointIndexSerializer();
        this.cache = new HashMap();
	}

	public void cachePoint(PoiItem item) {
		if (item != null) {
			// A later item with the same id replaces the earlier entry.
			cache.put(item.getId(), item);
		}
	}

	@Override
	public TrackRecord findById(UUID id) {
		return loadById(id, false);
	}

	public TrackRecord loadById(UUID id, boolean forceCacheUpdate) {
		DbCursor cursor = null;
		PoiItem item = null;
		if (id != null) {
			// A cache hit skips the query and is returned as is, whatever forceCacheUpdate says.
			item = (PoiItem) cache.get(id);
			if (item == null && database != null && mapper != null) {
				String idString = id.toString();
				final StringBuilder statementBuilder = new StringBuilder();
				statementBuilder.append("SELECT").append(" * ").append("FROM")
						.append(" ").append("tPointIndex").append(
								" ").append("WHERE").append(" ").append(
								"ID = '" + idString + "'").append(";");
				try {
					cursor = database.query(statementBuilder.toString());
					// Only the first mapped row is used; any exception here is printed and the
					// method returns null.
					item = (PoiItem) mapper.readPoints(cursor, this).get(0);
					// findById passes false, so items it loads are not cached and each call
					// queries again.
					if (forceCacheUpdate) {
						cachePoint(item);
					}

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						try {
							cursor.close();
						} catch (Exception e) {
							// ignored
						}
					}
				}
			}
		}
		return item;
	}

	/**
	 * Liefert die Punkte der gegebenen Cluster-Ebene innerhalb des sichtbaren
	 * Bereichs.
	 */
	@Override
	public PointList queryCluster(int clusterLevel, Bounds visibleBounds,
			boolean forceCacheUpdate) {
		final PointList list = new PointList();
		queryClusterInto(list.getItems(), clusterLevel, visibleBounds, forceCacheUpdate);
		return list;
	}

	public void queryClusterInto(PointList list, int clusterLevel, Bounds visibleBounds, boolean forceCacheUpdate) {
		DbCursor cursor = null;
		if (database != null && mapper != null) {
			try {
				// If validation throws, the exception is printed and nothing is added to the list.
				ClusterLevels.validate(clusterLevel, visibleBounds);
				// A row belongs to a level when its ClusterIndexN column is not -1; level 2 gives
				// ClusterIndex2<>-1.
				final String clusteringCondition = "ClusterIndex" + clusterLevel
						+ "<>-1";
				final String rangeCondition = SqlUtil.rangeCondition(
						"Latitude",
						"Longitude",
						visibleBounds);
				final StringBuilder statementBuilder = new StringBuilder();
				statementBuilder.append("SELECT * FROM ").append(
						"tPointIndex").append(" WHERE ").append(
						"(" + clusteringCondition + ")").append(" AND ").append(
						rangeCondition).append(";");
				cursor = database.query(statementBuilder.toString());
				mapper.readPointsInto(cursor, list, this);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}

	@Override
	public void save(PoiItem item) throws IOException, SQLException {
		saveEntity(item, true);
	}

	public void saveEntity(PoiItem item, boolean autocommit)
			throws IOException, SQLException {
		if (mapper != null) {
			item.validate();
			item.isPositionChanged();
			// The cache is not updated here, so loadById keeps returning any previously cached
			// object for this id.
			mapper.writePoint(item, database);
		}
	}

	public void delete(TrackRecord item) {
		deleteEntity(item, true);
	}

	private void deleteTree(PoiCluster group, boolean autocommit,
			boolean startTransaction) {
		if (group != null && database != null && mapper != null) {
			// Each group begins its own transaction, including nested groups reached by recursion,
			// and ends it after its children are deleted.
			database.beginTransaction();
			group.setLoaded(false);
			for (Iterator i = group.getChildren().iterator(); i.hasNext();) {
				PoiItem subPoi = (PoiItem) i.next();
				if (subPoi.getType() == RecordType.GROUP) {
					// A subgroup is emptied recursively before its own row is deleted, so deletion
					// proceeds bottom-up.
					deleteTree((PoiCluster) subPoi, autocommit, false);
				}
				mapper.deletePoint(subPoi, database);

			}
			database.endTransaction(true);
		}
	}

	public void deleteEntity(TrackRecord item, boolean autocommit) {
		deleteEntityRecursive(item, autocommit, true);
	}

	public void deleteEntityRecursive(TrackRecord item, boolean autocommit,
			boolean startTransaction) {
		if (mapper != null) {
			// Only with startTransaction true are a group's children removed; otherwise just the
			// item's own row is deleted.
			if (startTransaction && (item.getType() == RecordType.GROUP)) {
				deleteTree((PoiCluster) item, autocommit, true);
			}
			item.validate();
			mapper.deletePoint(item, database);
		}
		// The cache entry is removed even when mapper is null and no row was deleted.
		cache.remove(item.getId());
	}

	public void createSchema(boolean forceNew) {
		if (isReady()) {
			database.beginTransaction();
			final String clusterIndex = "tPointIndex"
					+ "ClusterIndexIndex";
			final String latitudeLongitudeIndex = "tPointIndex"
					+ "LatitudeLongitude" + "Index";
			final String nameIndex = "tPointIndex" + "NameIndex";
			// Drop failures are ignored, so a missing table or index does not stop the creation
			// that follows.
			if (forceNew) {
				try {
					database.execute(SqlUtil.dropStatement(
							"tDbSchemeMetaInfo", true));
					database.execute(SqlUtil.dropStatement(
							"tPointIndex", true));
					database.execute(SqlUtil.dropIndexStatement(
							"ClusterIndex0", true));
					database.execute(SqlUtil.dropIndexStatement(
							"ClusterIndex1", true));
					database.execute(SqlUtil.dropIndexStatement(
							"ClusterIndex2", true));
					database.execute(SqlUtil.dropIndexStatement(
							"ClusterIndex3", true));
					database.execute(SqlUtil.dropIndexStatement(
							"ClusterIndex4", true));
					database.execute(SqlUtil.dropIndexStatement(
							latitudeLongitudeIndex, true));
					database.execute(SqlUtil.dropIndexStatement(nameIndex, true));
				} catch (Exception e) {
				}
			}
			// All create statements share one try, so the first failure skips the rest, but the
			// transaction is still ended.
			try {
				database.execute(SqlUtil.createTableStatement(
						"tDbSchemeMetaInfo", SchemeMetaInfo.columnNames,
						SchemeMetaInfo.columnTypes, false));
				database.execute(SqlUtil.insertStatement(
						"tDbSchemeMetaInfo", SchemeMetaInfo.columnNames,
						new Object[]{Double.valueOf(1.0)}));
				database.execute(SqlUtil.createTableStatement(
						"tPointIndex",
						PointIndexColumns.columnNames,
						PointIndexColumns.columnTypes, true));
				database.execute(SqlUtil.createIndexStatement(
						"tPointIndex",
						new String[]{"ClusterIndex0"},
						"ClusterIndex0", true));
				database.execute(SqlUtil.createIndexStatement(
						"tPointIndex",
						new String[]{"ClusterIndex1"},
						"ClusterIndex1", true));
				database.execute(SqlUtil.createIndexStatement(
						"tPointIndex",
						new String[]{"ClusterIndex2"},
						"ClusterIndex2", true));
				database.execute(SqlUtil.createIndexStatement(
						"tPointIndex",
						new String[]{"ClusterIndex3"},
						"ClusterIndex3", true));
				database.execute(SqlUtil.createIndexStatement(
						"tPointIndex",
						new String[]{"ClusterIndex4"},
						"ClusterIndex4", true));
				// Besides the five single-column indexes, one composite index covers all five
				// cluster columns together.
				database.execute(SqlUtil.createIndexStatement(
						"tPointIndex",
						new String[]{"ClusterIndex0",
								"ClusterIndex1",
								"ClusterIndex2",
								"ClusterIndex3",
								"ClusterIndex4"}, clusterIndex,
						true));
				database.execute(SqlUtil.createIndexStatement(
						"tPointIndex",
						new String[]{"Latitude",
								"Longitude"},
						latitudeLongitudeIndex, true));
				database.execute(SqlUtil.createIndexStatement(
						"tPointIndex",
						new String[]{"Name"},
						nameIndex, true));
			} catch (Exception e) {
			}
			database.endTransaction(true);
		}
	}

	@Override
	public PointIndex asSchema() {
		return this;
	}

	public SpatialIndex asSpatialIndex() {
		return this;
	}

	private boolean isReady() {
		return database != null && database.isOpen();
	}

	@Override
	public void close() {
		if (isReady()) {
			database.close();
		}
	}

	public void reindex() {
		try {
			database.beginTransaction();
			// Group rows are removed first; the Type 1 rows are then read into a list before any
			// of them is rewritten.
			mapper.deleteGroups(database);
			final String statement = "SELECT * FROM tPointIndex WHERE "
					+ SqlUtil.whereClause("Type=?", "1");
			DbCursor result = database.query(statement);
			PointList list = new PointList();
			try {
				mapper.readPointsInto(result, list, this);
			} finally {
				result.close();
			}
			for (Iterator i = list.iterator();i.hasNext();) {
				PoiItem item = (PoiItem) i.next(); 
				// The bound is inclusive: with a max level of 4 the loop resets levels 0 to 4,
				// five in all.
				for (int level = 0; level <= ClusterLevels.getMaxLevel(); level++){
					item.resetClusterIndex(level);
				}
				saveEntity(item, false);
			}
			// If any step throws, the exception is printed and endTransaction is not reached.
			database.endTransaction(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
