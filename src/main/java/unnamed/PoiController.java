/*
 * Lazily created singleton that keeps the point-of-interest results shown with the navigation
 * track. Changes arrive as numbered actions through handleAction: 1 removes a poi, 2 adds one, 3
 * rebuilds the results and 4 refreshes the navigation info. Callers post these as ActionTasks
 * rather than calling the private methods. getResults returns the current results at once and
 * schedules a rebuild when storage, track waypoint counts or the fix object have changed.
 * rebuildPois merges track and stored pois, clusters them outside detail view and notifies the
 * listener.
 */
package unnamed;

import java.io.IOException;
import java.sql.SQLException;

import javax.microedition.midlet.MIDlet;

public class PoiController implements PoiProvider, ActionHandler {

	private static PoiController instance = null;

	/**
	 * Set after a poi is added and cleared at the end of a successful rebuild; while it is set,
	 * every getResults call schedules another rebuild.
	 */
	private boolean dirty;

	private TrackStat previousTrack;

	/**
	 * Waypoint counts of the previous and current tracks, captured at the last rebuild and
	 * compared by needsRefresh.
	 */
	private int previousCount;

	private TrackStat currentTrack;

	private NavInfo navInfo;

	/**
	 * Fix object seen at the last rebuild, compared by identity.
	 */
	private GpsFix lastFix;

	private int currentCount;

	// action 3: rebuild the pois
	private ActionTask rebuildTask = new ActionTask(this, new Object[] {
			new Integer(3), });
	// action 4: refresh the navigation info
	private ActionTask updateTask = new ActionTask(this, new Object[] {
			new Integer(4), });

	private PoiQueue pendingPois = new PoiQueue();

	private PoiResult results = new PoiResult();

	private int searchRadius = 10000;

	/**
	 * Numbers unnamed waypoints; a new instance created after reset starts again at 0.
	 */
	private int waypointCounter = 0;

	private PoiListener listener = null;

	private PoiStorage storage;

	private PoiClusterer clusterer;

	public PoiController() {

		try {
			// If opening the store fails, the error is logged and storage stays null, while the
			// clusterer is still created.
			storage = new PoiStorage(App.getCore().openStore(
					"pois"));
			if (App.getCore().getUpdateInfo() != null) {
				Logger
						.info("***************** After Update: Start poi clustering *****************");
				TaskQueue.post(new PoiClusteringTask(this));
			}
		} catch (Exception e) {
			Logger.severe("ERROR: Creating Global Poi Storage! " + e);
		}

		clusterer = new PoiClusterer();
	}

	@Override
	public void handleAction(Object args) {

		int action = 0;
		// args must be an Object[] whose first element is an Integer action code; any other shape
		// is caught below and logged with action 0.
		Object[] actionArgs = (Object[]) args;

		try {
			action = ((Integer) actionArgs[0]).intValue();
			switch (action) {
			case 1:

				if (!removePoi((Poi) actionArgs[1])) {
					Dialogs.alert(Strings.REMOVE_FAILED_TITLE,
							Strings.REMOVE_FAILED_TEXT);
				}
				Navigator.invokeLater(updateTask);
				break;
			case 2:
				addPoi((Poi) actionArgs[1]);
				// The optional third argument is a runnable handed to Navigator.invokeLater once
				// the poi has been added.
				if (actionArgs[2] != null)
					Navigator.invokeLater((Runnable) actionArgs[2]);
				break;
			case 3:
				rebuildPois();
				Navigator.invokeLater(updateTask);
				break;
			case 4:

				if (navInfo != null) {
					navInfo.refresh();
				} else {
					// Navigation info is looked up lazily and cached once found.
					navInfo = App.getCore()
							.getNavInfo();
					if (navInfo != null) {
						navInfo.refresh();
					}
				}
				break;
			}

		} catch (Exception e) {
			Logger.severe("ERROR: Action " + action + " " + e);
		}

	}

	@Override
	public void refresh() {
		// With lastFix cleared, needsRefresh reports a change, so a rebuild is scheduled whenever
		// navigation data is available.
		lastFix = null;
		getResults();
	}

	/**
	 * @param poi
	 * @param runnable 
	 */
	public void addWaypoint(Poi poi, Runnable runnable) {
		TaskQueue.post(new ActionTask(this,
				new Object[] { new Integer(2), poi, runnable }));
	}

	/**
	 * Saves data.
	 */
	public void flushStorage() {
		if (storage != null)
			storage.flush();
	}

	public PoiResult getResults() {

		NavigationCore nav = App.getCore();
		if (nav == null || nav.getNavInfo() == null
				|| nav.getTrackModel() == null)

			return results;

		final NavInfo info = nav.getNavInfo();
		final TrackModel model = App.getCore()
				.getTrackModel();

		final Track track = info.getTrack();

		final TrackStat currentStat = model.getCurrentTrack();

		GpsFix fix = info.getFix();

		final TrackStat previousStat = model
				.getPreviousTrack();

		// Fixes are compared by identity; each check is false only when fix is the same object as
		// at the last rebuild and its track is unchanged.
		if (dirty || (storage != null && storage.hasChanged(track)) || needsRefresh(currentStat, currentTrack, currentCount, fix)
				|| needsRefresh(previousStat, previousTrack, previousCount, fix)) {

			// Scheduled rather than run here, so the caller gets the current, possibly stale,
			// results immediately.
			TaskQueue.schedule(rebuildTask, 0, 0, false);

		}
		return results;
	}

	@Override
	public void queueWaypoint(Poi poi, Runnable runnable) {
		// The poi shows in the results at once, before the queued add action stores it and
		// rebuilds.
		results.add(poi);
		TaskQueue.post(new ActionTask(this, new Object[] {
				new Integer(2), poi, runnable }));
	}

	/**
	 * Processes a runnable in a task queue.
	 */
	@Override
	public void postRunnable(final Runnable r) {
		TaskRunner.run(null, r);
	}

	private boolean removePoi(Poi poi) {
		// The rebuild runs even when the poi was not found; the caller alerts when this returns
		// false.
		boolean found = storage.remove(poi);
		rebuildPois();
		return found;
	}

	private void addPoi(Poi poi)
			throws IOException, SQLException {

		// ensure that the waypoint has at least one-char comment:
		if (poi.getName() == null || poi.getName().length() == 0) {
			// Example: the first two unnamed pois become "Wegpunkt 1" and "Wegpunkt 2".
			waypointCounter++;
			poi.setName("Wegpunkt " + waypointCounter);
		}

		// check if in a trail:
		TrackStat stat = App.getCore().getTrackModel().getPreviousTrack();

		// While a previous track exists, the poi is attached to that track instead of being
		// written to storage.
		if (stat != null) {
			stat.addPoi(poi);
		} else {
			// persist it.
			storage.store(poi);
		}

		dirty = true;

		rebuildPois();
	}

	/**
	 * If current or last stat have changed or the fix.
	 * 
	 * @param current
	 * @param previous
	 * @param fix
	 */
	public boolean needsRefresh(TrackStat current, TrackStat previous, int count,
			GpsFix fix) {
		boolean changed = true;

		// True unless fix is the same non-null object as at the last rebuild. In that case it is
		// false when both tracks are null or when count equals the current waypoint count.
		// Example: same fix and a stored count of 4, but the track now has 5, gives true.
		if (fix == null || fix != lastFix) {

		} else {
			if (previous == null || current == null) {
				if (previous == current)
					changed = false;
			} else {
				if (count == current.getWaypointCount())
					changed = false;

			}
		}

		return changed;
	}

	/**
	 * Loads the pois of the track and stats into the results.
	 */
	private PoiResult rebuildPois() {
		PoiResult extraPois;
		try {
			NavigationCore nav = App.getCore();
			if (nav == null) {
				return results;
			}
			NavInfo info = nav.getNavInfo();
			if (info == null) {
				return results;
			}
			Track track = info.getTrack();
			if (track == null) {
				return results;
			}

			currentTrack = App.getCore().getTrackModel().getCurrentTrack();
			GpsFix loc = info.getFix();

			previousTrack = App.getCore()
					.getTrackModel().getPreviousTrack();

			// Counts and fix are captured before collecting, so the next needsRefresh compares
			// against this rebuild.
			currentCount = (currentTrack == null ? 0 : currentTrack.getWaypoints()
					.size());
			lastFix = loc;
			previousCount = (previousTrack == null ? 0 : previousTrack
					.getWaypoints().size());

			extraPois = new PoiResult();
			results.setFix(loc);

			if (currentTrack != null) {
				currentTrack.collectPois(extraPois);
			}
			if (previousTrack != null) {
				previousTrack.collectPois(extraPois);
			}

			storage.collect(track, extraPois);

			extraPois.getPois().size();
			extraPois.getPois().sort();

			ObjectList poisToCheck = null;

			// Outside detail view, nearby pois are merged into clusters whose cell size grows with
			// the map scale; in detail view every collected poi is kept.
			if (!info.isDetailView()) {

				double width = MIDlet.ges8(30) * info.getScale() * 0.009259259258 / 1000.0;

				clusterer.setCellSize(width);

				clusterer.addPois(extraPois.getPois(), false);

				poisToCheck = clusterer.getClusterStore();
			} else {
				poisToCheck = extraPois.getPois();
			}

			// results is cleared and refilled in place, so anyone holding the object sees the new
			// contents.
			results.clear();
			for (int j = 0; j < poisToCheck.size(); j++) {
				Poi poi = (Poi) poisToCheck.get(j);

				results.add(poi);
				results.addToIndex(poi);
			}

			// Cleared only when the rebuild completes. After an exception it stays set, and the
			// listener is still notified with whatever results holds.
			dirty = false;

		} catch (Exception e) {

			Logger.severe("ERROR: getPois(...) " + e);
			e.printStackTrace();
		}

		if (listener != null)
			listener.onPoisChanged(results.getPois());
		return results;

	}

	public static void reset() {
		instance = null;
	}

	/**
	 * The first caller creates the instance; after reset, the next call creates a fresh one.
	 */
	public static PoiController getInstance() {
		if (instance == null)
			instance = new PoiController();

		return instance;

	}

	public void setListener(PoiListener listener) {
		this.listener = listener;
	}

	/** The global poi storage, null when it could not be opened. */
	public PoiStorage getStorage() {
		return storage;
	}
}
