/*
 * GPS menu control that works on a browser's GPS controller through NavBrowser's static accessors.
 * Connecting sets the controller state to 2, marks the status bar as active and saves the
 * connected flag. Disconnecting stops a recording that has an open session, resets the locator's
 * provider, then disconnects and saves the flag as false. State 3 counts as off: dispose moves to
 * it, and isGpsEnabled reports false for it or for a missing controller.
 */
package unnamed;

import wmdev.apps.navBrowser.NavBrowser;

public class NavGpsControl extends GpsMenuBase {

	final NavBrowser browser;

	public NavGpsControl(NavBrowser browser, NavigationCore nav) {
		super(nav);
		this.browser = browser;
	}

	@Override
	public void connectGps() {
		NavBrowser.getGpsController(browser).setState(2);
		NavBrowser.getMainScreen(browser).statusBar.setGpsActive(true);
		browser.getSettings()
			.setGpsConnected(true)
			.save();
	}

	@Override
	public void disconnectGps() {
		if (NavBrowser.getRecorder(browser) != null) {
			if (NavBrowser.getRecorder(browser).getSession() != null)
				NavBrowser.getRecorder(browser).stop();
		}
		if (NavBrowser.getLocator(browser) != null)
			NavBrowser.getLocator(browser).getProvider().reset();

		try {
			NavBrowser.getGpsController(browser).disconnect();
			browser.getSettings()
				.setGpsConnected(false)
				.save();
		} catch (Exception ie) {
			// Rethrown unchanged; if disconnect throws, the flag is not saved as false.
			throw ie;
		}
	}

	@Override
	public void dispose() {
		if (NavBrowser.getGpsController(browser).getState() != 3)
			NavBrowser.getGpsController(browser).setState(3);
	}

	@Override
	public boolean isGpsEnabled() {
		return NavBrowser.getGpsController(browser) != null
				&& NavBrowser.getGpsController(browser).getState() != 3;
	}

	@Override
	public void attachChild(MenuNode child) {
		if (NavBrowser.getGpsController(browser) != null) {
			NavBrowser.getGpsController(browser).attachChild(child);
		}
	}

	@Override
	public void detachChild(MenuNode child) {
		if (NavBrowser.getGpsController(browser) != null)
			NavBrowser.getGpsController(browser).detachChild(child);
	}

	@Override
	public void redraw() {
		detachChild(menu);
		Navigator.getScreenHost().setCurrent(NavBrowser.getMainScreen(browser));

	}

}
