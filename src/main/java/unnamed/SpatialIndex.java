/*
 * Query interface that returns the points of a cluster level within the visible bounds.
 */
package unnamed;

/**
 * Raeumliche Abfrage der Punkte einer Cluster-Ebene.
 */
public interface SpatialIndex {

	PointList queryCluster(int clusterLevel, Bounds visibleBounds, boolean forceCacheUpdate);
}
