/*
 * Queues POIs in memory and writes them to the point index dao in flush, which remove and collect
 * both call first so they see queued items. A changed flag and the last collected track let
 * hasChanged tell whether collect must run again; all of these methods share one lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Die gespeicherten PoIs im Punktindex. Neue PoIs werden gesammelt und beim nächsten
 * Lesen oder flush geschrieben.
 */
public class PoiStorage {

	private final PointIndexDao dao;

	private final ArrayList pending = new ArrayList();

	/**
	 * Starts as true, so the first hasChanged reports a change.
	 */
	private boolean changed = true;

	private Track collectedTrack;

	public PoiStorage(PointIndexDao dao) {
		this.dao = dao;
	}

	public synchronized void store(Poi poi) {
		pending.add(poi);
		changed = true;
	}

	/** Entfernt den PoI; false, wenn er nicht gespeichert war. */
	public synchronized boolean remove(Poi poi) {
		flush();
		TrackRecord stored = dao.findById(((PoiItem) poi).getId());
		if (stored == null) {
			return false;
		}
		dao.delete(stored);
		changed = true;
		return true;
	}

	/** Schreibt die neuen PoIs. */
	public synchronized void flush() {
		for (Iterator i = pending.iterator(); i.hasNext();) {
			try {
				dao.save((PoiItem) i.next());
			} catch (Exception e) {
				Log.error("PoI nicht gespeichert", e);
			}
			// A failed save is logged and still dropped from the queue, so it is not tried again.
			i.remove();
		}
	}

	/** True, wenn sich der Speicher seit dem letzten collect für diesen Track geändert hat. */
	public synchronized boolean hasChanged(Track track) {
		// A different track forces a new collect even without changes; tracks are compared by
		// identity.
		return changed || track != collectedTrack;
	}

	/** Fügt die gespeicherten PoIs im Gebiet des Tracks hinzu. */
	public synchronized void collect(Track track, PoiResult result) {
		flush();
		// Without a track or its bounds nothing is added, but the state is still marked as
		// collected.
		if (track != null && track.bounds != null) {
			for (Iterator i = dao.queryCluster(0, track.bounds, false).iterator(); i.hasNext();) {
				result.add((Poi) i.next());
			}
		}
		collectedTrack = track;
		changed = false;
	}

	/** Bezugspunkt der Ablage: Start einer Navigation, null ohne (dann vom Standort). */
	GeoPoint origin;

	public GeoPoint getOrigin() {
		return origin;
	}
}
