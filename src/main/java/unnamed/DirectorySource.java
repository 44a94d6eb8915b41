/*
 * Source provider over one directory: startScan stores path and filter as params and creates and
 * starts a DirectoryScanner that receives this object in all three constructor roles, and
 * getSource hands that scanner out. validate requires a "path" param and then builds the File and
 * a fresh SourceCache; release drops this state, closing the scanner and stopping any progress
 * tracker.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Quellen aus einem bestimmten Verzeichnis.
 */
public class DirectorySource extends SourceProvider{
	/** Cache für die Liste der Quellen */
	SourceCache cache;
	/** Model für Filter */
	FilterModel filterModel;
	/** dazugehöriges Verzeichnis */
	File directory;
	/** eigenen Tracker verwenden */
	ProgressTracker progressTracker;
	/** Scan-Strategie */
	ScanStrategy source;
	
	/**
	 * Daten der strategie übergeben, falls diese bereits benutzt wird.
	 */
	@Override
	public void applyParams(SourceParams p)	{
		super.applyParams(p);
		// Until initSource has created the scanner, params reach only the base provider.
		if (this.source != null) {
			this.source.applyParams(p);
		}
	}
	
	/**
	 * Quelle zur Verfügung stellen...
	 */
	public boolean startScan(String path, String extension) {
		setParam("path", path);
		setParam("filter", extension == null ? "" : extension);
		initSource();
		return true;
	}

	public void initSource() {
		// The scanner is created once; later startScan calls restart the same instance.
		if (this.source == null) {
			try {
				this.source = new DirectoryScanner(this, this, this);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.source.start();
	}
	
	/**
	 * Übergebenes File als Quelle zulassen.
	 */
	protected boolean isAllowed(String path, boolean containsFilter) {
		return true;
	}

	/**
	 *  Zu verwendendes Verzeichnis setzen.
	 */
	@Override
	public ValidationResult validate() {
		if(!params.containsKey("path")) {
			return new ValidationResult("no multi source directory set");
		}
		this.directory = new File((String) params.get("path"));
		this.cache = new SourceCache();
		return ValidationResult.OK;
	}
	
	/**
	 * Quellen-Iterator zur Verfügung stellen.
	 */
	@Override
	public SourceIterator getSource() { return this.source; }
	
	/**
	 * Ressourcen freigeben.
	 */
	@Override
	public void release() {
		this.cache = null;
		this.filterModel = null;
		this.directory = null;
		if (this.source != null) {
			this.source.close();
		}
		this.source = null;
		if (this.progressTracker != null) {
			this.progressTracker.stop();
			this.progressTracker = null;
		}
	}
}
