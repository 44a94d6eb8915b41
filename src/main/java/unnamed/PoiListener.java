/*
 * Callback interface that receives the rebuilt POI list as an ObjectList.
 */
package unnamed;

/**
 * Hört die neue PoI-Liste nach jedem Neuaufbau.
 */
public interface PoiListener {

	void onPoisChanged(ObjectList pois);
}
