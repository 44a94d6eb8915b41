/*
 * Checks cluster arguments: validate accepts only levels 0 to getMaxLevel() (4) and a non-null
 * bounds; otherwise it throws IllegalArgumentException.
 */
package unnamed;

/**
 * Die Cluster-Ebenen 0 (Rohdaten, feinste Zellen) bis 4 (groebste Zellen).
 */
public class ClusterLevels {

	public static int getMaxLevel() {
		return 4;
	}

	public static void validate(int level, Bounds bounds) {
		if (level < 0 || level > getMaxLevel()) {
			throw new IllegalArgumentException("Cluster-Ebene " + level);
		}
		if (bounds == null) {
			throw new IllegalArgumentException("Bereich fehlt");
		}
	}
}
