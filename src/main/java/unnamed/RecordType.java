/*
 * Maps the integer codes stored for records to enum constants, with aliases that name the same
 * constants by role.
 */
package unnamed;

/**
 * Art eines Datensatzes; code ist der Wert der Spalte Type in tPointIndex.
 */
public enum RecordType {
	DEFAULT(0), POINT(1), GROUP(2);

	/** ein Punkt (POI) */
	public static final RecordType POI = POINT;
	/** eine Gruppe: Cluster bzw. Index-Knoten mit Kind-Elementen */
	public static final RecordType INDEX = GROUP, CLUSTER = GROUP;

	public final int code;

	RecordType(int code) {
		this.code = code;
	}

	/**
	 * Liefert null fuer einen unbekannten Code.
	 */
	public static RecordType fromCode(int code) {
		RecordType[] types = values();
		for (int i = 0; i < types.length; i++) {
			if (types[i].code == code) {
				return types[i];
			}
		}
		// fromCode scans values() in order, so code 1 gives POINT and an unknown code such as 5
		// gives null; aliases like POI are never separate results.
		return null;
	}
}
