/*
 * Interface for the stored point index: saving items, a schema view and closing.
 */
package unnamed;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Der gespeicherte Punktindex.
 */
public interface PointIndex {

	void save(PoiItem item) throws IOException, SQLException;

	PointIndex asSchema();

	void close();
}
