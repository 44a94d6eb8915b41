/*
 * Maps a level and a position to one long cell number, computed as row times column count plus
 * column, in a grid anchored at latitude -90 and longitude -180.
 */
package unnamed;

/**
 * Berechnet den Cluster-Index einer Position: die Nummer ihrer Rasterzelle auf einer Ebene.
 * Die Zellen sind auf Ebene 0 0.01 Grad gross und werden je Ebene viermal so gross.
 */
public class StampCalculator {

	/**
	 * -1 fuer eine Ebene ausserhalb 0..ClusterLevels.getMaxLevel() oder eine ungueltige Position.
	 */
	public static long compute(int level, double latitude, double longitude) {
		// The negated comparisons also reject NaN, since every comparison with NaN is false.
		if (level < 0 || level > ClusterLevels.getMaxLevel()
				|| !(Math.abs(latitude) <= 90) || !(Math.abs(longitude) <= 180)) {
			return -1;
		}
		// E.g. level 2 gives 0.01 * 16 = 0.16 degrees.
		double size = 0.01 * Math.pow(4, level);
		// The extra column covers longitude 180 itself, so the numbers of neighbouring rows never
		// overlap.
		long columns = (long) Math.ceil(360 / size) + 1;
		long row = (long) Math.floor((latitude + 90) / size);
		long column = (long) Math.floor((longitude + 180) / size);
		// E.g. row 2 and column 5 give 2 * columns + 5.
		return row * columns + column;
	}
}
