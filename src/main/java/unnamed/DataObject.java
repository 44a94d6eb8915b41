/*
 * Adds no behaviour to JsonMap; the JsonTokenizer constructor passes straight to JsonMap.
 */
package unnamed;

/**
 * Dictionary des ObjectSerializer; ein anderer Name für JsonMap. Der Parser legt jedes Objekt so an.
 */
public class DataObject extends JsonMap {

	public DataObject() {
	}

	public DataObject(JsonTokenizer t) {
		super(t);
	}
}
