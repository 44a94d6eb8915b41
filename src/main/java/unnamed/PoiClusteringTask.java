/*
 * A Runnable that only calls refresh on the controller it was given.
 */
package unnamed;

/**
 * Baut die PoIs und ihre Cluster neu auf.
 */
public class PoiClusteringTask implements Runnable {

	private final PoiController controller;

	public PoiClusteringTask(PoiController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.refresh();
	}
}
