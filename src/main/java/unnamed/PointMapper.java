/*
 * Interface that maps PoiItems and TrackRecords to tPointIndex rows through a Database: writing
 * trees or single points, deleting points or groups, and reading cursors into point lists.
 */
package unnamed;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Bildet Punkte auf Zeilen der Tabelle tPointIndex ab.
 */
public interface PointMapper {

	void writeTree(TrackRecord r, Database s) throws IOException, SQLException;

	void writePoint(PoiItem point, Database s) throws IOException, SQLException;

	void deletePoint(TrackRecord point, Database s);

	void deleteGroups(Database s);

	PointList readPoints(DbCursor c, PointResources res);

	void readPointsInto(DbCursor c, PointList list, PointResources res);
}
