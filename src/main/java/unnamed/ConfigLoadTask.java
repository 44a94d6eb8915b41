package unnamed;

final class ConfigLoadTask extends BackgroundTask {
	final String name;
	final Surface category;
	final String source;
	final String categoryName;
	ConfigLoader loader = null;
	
	/**
	 * Task zum Laden im Hintergrund initialisieren.
	 */
	ConfigLoadTask(String name, Surface wayCategory, String url, String category) {
		super();

		this.name = name;
		this.category = wayCategory;
		this.source = url;
		this.categoryName = category;
	}
	
	/*
	 *	Loader vorbereiten. 
	 */
	@Override
	public void prepare() {
		this.loader = ConfigLoader.create(this.name);
		this.loader.surface = this.category;
		this.loader.url = this.source;
		this.loader.category = this.categoryName;
	}
	
	/**
	 * Loader starten oder Fehler protokollieren.
	 */
	@Override
	public void finish() {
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
