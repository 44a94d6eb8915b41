/*
 * Menu for one track with items to show it on the map, hand it to a navigation app and send it by
 * mail. The ids from addItem are compared with the selected index to choose the action, and errors
 * are logged or shown.
 */
package unnamed;

/**
 * 
 * Menu of track tasks: show, navigate to and send a track.
 *
 */
public class TrackMenu extends MenuScreen implements MenuListener {
	private StatisticResult track = null;
	/**
	 * -1 means the item was not added; otherwise the id from addItem.
	 */
	private int showMapItemId = -1;
	private int navigateItemId = -1;
	private int sendItemId = -1;
    private static final LabelItem TRACK_ACTION = Actions.TRACK_COMMAND;
	
	public TrackMenu(StatisticResult t) {
        super(Strings.TRACK_MENU, 3);
        setStyle(ScreenStyle.LIST);
        this.track = t;
        
        String tn = this.track.getName();
        showMapItemId = addItem(new ItemSpec(tn, Images.load("track.png"), Strings.TRACK_NAME, -1, false, true));
		
        // The navigate item appears only when the platform offers a navigation app.
        if (PlatformServices.getInstance().getNavigationApp() != null) {
            navigateItemId = addItem(new ItemSpec(
                    Strings.NAVIGATE, 
                    Images.load("open_track.png"), 
                    "Started ein extenes Strassennavi mit Zielpunkt zum Track", -1, false, true));
		}
		
		sendItemId = addItem(new ItemSpec(Strings.SEND, 
                Images.load("a_nms.png"), 
                "Aktuellen Track versenden." , -1, false, true));
 
        setCommandListener(this);
	}
	

	
	@Override
	public void onCommand(LabelItem command, Screen screen) {
		try {
			// Map and back both return to the main screen's map view.
			if (command == Actions.MAP_COMMAND || command == Navigator.BACK_COMMAND) {
				showMap();
			} else if (command == TrackMenu.SELECT_COMMAND) {
				int selected = getSelectedIndex();
				if (selected == showMapItemId) {
					Actions.showTrack(Strings.TRACK, track.getKey());
				} else if (selected == navigateItemId) {
					try {
						PoiStorage storage = DataManager.getInstance().getStorage();
						// Routes from the storage origin to the track's first point; any failure
						// here is only logged.
						GeoPoint destination = track.getPoint(0);
						Actions.navigate(storage.getOrigin(), destination);
					} catch (Exception e) {
						Log.error("Fehlerhafter Track", e);
					}
				} else if (selected == sendItemId) {
					String trackString = track.getName();
					String key = track.getKey();
					MailSender mailUtil = PlatformServices.getInstance().getMailSender();
					// Without a mail sender the send item does nothing.
					if (mailUtil != null) {
						mailUtil.send(null, null, new String[] {""}, "ape@map Track", "Track: " + trackString, new String[] {key});
					}
				}
			}
		} catch(Exception e) {
			// Any other failure while handling the command is shown to the user.
			Log.showError("Operation fehlgeschlagen!", e);
		}

	}
	
 
	public void showMap() {
		Navigator.getInstance().show(Navigator.getMainScreen().mapView);
	}
}
