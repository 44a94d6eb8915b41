/*
 * Base of a GPS menu that lists open, close, GPS and search entries according to isGpsEnabled and,
 * on the select key, shows a wait entry and starts the matching background task or opens the
 * status form. A static current field points to the newest instance, and each new instance
 * detaches the previous one's submenu. showLoading sets disposed, which stops further key actions
 * and list rebuilds, while pendingRedraw postpones a redraw until the next controller event
 * flushes it. Subclasses supply drawing, child attachment and the GPS connection.
 */
package unnamed;

/**
 * Gps-Menü.
 */
public abstract class GpsMenuBase extends ListMenu implements Page, MenuNode {
	/** Status-Key */
	private static LabelItem idleKey = Navigator.DEFAULT_KEY;
	private static LabelItem actionKey  = new LabelItem(Strings.SELECT, 4, 2);
	static GpsMenuBase current = null;
	/**
	 * Positions returned by addItem for each entry; -1 marks an entry that is not in the current
	 * list.
	 */
	private int openGpsItem, gpsStatusItem, closeGpsItem, searchGpsItem, gpsItem;
	{ openGpsItem = gpsStatusItem = closeGpsItem = searchGpsItem =  gpsItem = -1; }
	/** Soll neu gezeichnet werden? */
	private boolean pendingRedraw = false;
	
	boolean disposed = false;
	// GPS-Datenformular 
	private GpsDataForm gpsDataForm = null;
	
	// Submenü des Gps-Menüs
	protected MenuNode menu = null;
	
	/** Navigation als Referenz */
	private NavContext nav;
	
	/**
	 * Initialisieren.
	 */
	public GpsMenuBase(NavContext nav) {
		super(Strings.GPS_MENU, 3);
		
		// Alte Einträge entfernen
		if (current != null) {
			// The previous instance's submenu is detached through this new menu before it becomes
			// current.
			this.detachChild(current.menu);
		}
		current = this;
		
		this.nav = nav;
		this.setLeftKey(idleKey);
		this.setRightKey(actionKey);
		this.setListener(this);
		
		menu = this;
	}
	
	/**
	 * GpsMenu-Singleton abfragen.
	 */
	public static GpsMenuBase getCurrent() {
		return current;
	}
	
	/**
	 * Ressourcen freigeben..
	 */
	public static void clearCurrent() {
		current = null;
	}
	
	
	/**
	 * Anzeige einer "in Arbeit"-Nachricht.
	 */
	public void showLoading() {
		this.clearItems();
		
		this.addItem(Strings.PLEASE_WAIT, ImageLoader.load("hourglass.png"));
		
		// Menü eingeschränkt aufbauen
		this.updateGpsItems(false);
		
		// Set after updateGpsItems(false) so that call still shows the wait entry; afterwards
		// updateGpsItems returns at once and the select key is ignored.
		this.disposed = true;
	}
	
	/*
	 *	Menü neu zeichnen.
	 */
	public abstract void redraw();
	
	/**
	 * Anzeige des Root-Menüs.
	 */
	public abstract void attachChild(MenuNode menu);
	
	/*
	 *	Ereignis-Handler für die Aktionstaste.
	 */
	@Override
	public void onKey(LabelItem item, KeyInfo key) {
		// Aktion ausführen
		if (item == actionKey) {
			// Bei disposed tun wir gar nichts
			if (this.disposed) {
				return;
			}
			
			int sectionID = this.getSelectedItem();
			
			// Gps an
			if (sectionID == this.openGpsItem) {
				// Laden anzeigen
				this.showLoading();
				// Only the open action defers a redraw; it happens when onAction next flushes it,
				// unless refreshMenu clears the flag first.
				this.setPendingRedraw(true);
				
				TaskRunner.start(new OpenGpsTask(this));
			}
			
			// Gps aus
			else if (sectionID == this.closeGpsItem) {
				// Laden anzeigen
				this.showLoading();
				TaskRunner.start(new CloseGpsTask(this), 123);
			}

			// Gps suchen
			else if (sectionID == this.searchGpsItem) {
				// Laden anzeigen
				this.showLoading();
				TaskRunner.start(new SearchGpsTask(this), 123);
			}
			
			// Gps Controller
			else if (sectionID == this.gpsItem) {
				// Gps Form einblenden
				if (this.gpsDataForm == null) {
					this.gpsDataForm = new GpsStatusForm(this);
				}
				this.gpsDataForm.refreshView();
			}
			return;
		}
		
		// Keys other than the select key only redraw.
		this.redraw();
	}
	
	/**
	 * GPS-Items aktualisieren.
	 */
	private void updateGpsItems(boolean addGpsContent) {
		if (this.disposed) {
			return;
		}
		
		// GPS Einträge hinzufügen 
		if (addGpsContent) {
			this.clearItems();
			
			// GPS-ID zurücksetzen
			this.openGpsItem = this.gpsStatusItem = this.closeGpsItem = this.searchGpsItem =  -1;
			
			// The list is rebuilt from scratch: open while GPS is off, close and GPS while it is
			// on, and search always.
			if ( !this.isGpsEnabled() ) {
				this.openGpsItem = this.addItem(Strings.OPEN_GPS, ImageLoader.load("open_gps.png"));
			}
			else {
				this.closeGpsItem = this.addItem(Strings.CLOSE_GPS, ImageLoader.load("close_gps.png"));
				this.gpsItem = this.addItem(Strings.GPS, ImageLoader.load("gps.png"));
			}
			this.searchGpsItem = this.addItem(Strings.SEARCH_GPS, ImageLoader.load("search_gps.png"));
		}
		
		// Menü neu zeichnen		
		Navigator.getScreen().show(this);
	}

	/**
	 * Menü neu aufbauen.
	 */
	public void refreshMenu() {
		// Redraw verhindern
		this.setPendingRedraw(false);
		
		// GPS Aktualisieren ...
		this.updateGpsItems(true);
		
		this.attachChild(menu);
	}
	
	/**
	 * Verzögertes Rendern.
	 */
	final void flushPendingRedraw() {
		if (this.pendingRedraw) {
			this.pendingRedraw = false;
			this.redraw();
		}
	}
	
	/**
	 * Verzögertes Rendern.
	 */
	private void setPendingRedraw(boolean state) {
		this.pendingRedraw = state;
	}
	
	/**
	 * Event-Handler für Seiten-Ereignisse.
	 */
	@Override
	public void onAction(ControllerEvent event, UpdateContext data) {
		if (event == null) {
			return;
		}
		
		switch (event.getType()) {
		case 1: 
			// Event type 1 passes data to the status form only when that form exists, is enabled
			// and data is not null; otherwise it just flushes a pending redraw.
			if (this.gpsDataForm == null || !this.gpsDataForm.isEnabled() || data == null) {
				this.flushPendingRedraw();
				
				return;
			}
			
			// Daten setzen ...
			this.gpsDataForm.setData(data);
			break;
		
		case 2:
			this.flushPendingRedraw();

			break;
			
		// Type 3 is consumed and rebuilds the GPS entries; type 2 and unknown types only flush a
		// pending redraw.
		case 3:
			// Event konsumieren
			event.consume(); 
			// Und ans GPS-Menü senden
			this.updateGpsItems(true);
			break;
		
		default:
			this.flushPendingRedraw();
		}
	}
	
	/*
	 *	Test, ob bereits eine Verbindung zum GPS aufgebaut wurde.
	 */
	public abstract boolean isGpsEnabled();
	
	/**
	 * Eigene Priorität abfragen.
	 */
	@Override
	public int getPriority() {
		return 1;
	}
	
	public abstract void dispose();
	
	/**
	 * Eigenes Tabellen-Menü entfernen. 
	 */
	public abstract void detachChild(MenuNode root);
	
	public abstract void disconnectGps();
	
	public abstract void connectGps();
}
