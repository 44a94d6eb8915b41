/*
 * Interface for named points whose name can be read and replaced.
 */
package unnamed;

/**
 * Ein Wegpunkt mit Namen; PoiItem ist einer.
 */
public interface Poi {

	String getName();

	void setName(String name);
}
