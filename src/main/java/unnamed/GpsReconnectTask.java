/*
 * Background task that restarts the browser's GPS, activates tracking and sets device mode 2
 * unless flag 64 is set; on any failure it marks GPS as disconnected in the saved settings, shows
 * an error and logs the cause.
 */
package unnamed;

import wmdev.apps.navBrowser.NavBrowser;

/**
 * GPS-Reconnect im Hintergrund.
 */
public class GpsReconnectTask extends BackgroundTask {
	final NavBrowser browser;
	
	public GpsReconnectTask(NavBrowser browser) {
		super();
		
		this.browser = browser;
	}

	@Override
	public void run() {
		try {
			// GPS-Start ...  
			NavBrowser.getGps(this.browser).start(1);
			
			NavBrowser.getTracking(this.browser).tracker.setActive(true);

			if (!DeviceState.INSTANCE.hasFlag(64)) {
				DeviceState.INSTANCE.setMode(2);
			}
			
		}
		catch (Exception e) {
			try {
				this.browser.getSettings().setGpsConnected(false).save();
			}
			catch (Exception e2) {
				;
			}
			
			Notifier.showMessage(Strings.ERROR, Strings.GPS_RECONNECT_FAILED);
			Log.error("reconnect to GPS failed!", e);
		}
	}

}
