/*
 * Background task that builds a ConfigLoader in prepare, copying surface, URL and category onto
 * it, and in finish either starts that loader or logs the error stored on the task.
 */
package unnamed;

final class ConfigLoadTask extends BackgroundTask {
	final String name;
	final Surface surface;
	final String url;
	final String category;
	ConfigLoader loader = null;
	
	/**
	 * Task zum Laden im Hintergrund initialisieren.
	 */
	ConfigLoadTask(String name, Surface surface, String url, String category) {
		super();

		this.name = name;
		this.surface = surface;
		this.url = url;
		this.category = category;
	}
	
	/*
	 *	Loader vorbereiten. 
	 */
	@Override
	public void prepare() {
		this.loader = ConfigLoader.create(this.name);
		this.loader.surface = this.surface;
		this.loader.url = this.url;
		this.loader.category = this.category;
	}
	
	/**
	 * Loader starten oder Fehler protokollieren.
	 */
	@Override
	public void finish() {
		// finish uses the loader created in prepare, so prepare must have run first.
		if (this.error == null) {
			this.loader.start();
		}
		// Exception
		else
		{
			Log.warn("ERR:", this.error);
		}
	}
}
