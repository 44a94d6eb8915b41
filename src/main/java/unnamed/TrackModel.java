/*
 * Holds the track being recorded and the one before it; the getters return the stored objects
 * directly.
 */
package unnamed;

/**
 * Der Track, der gerade aufgezeichnet wird, und der vorige.
 */
public class TrackModel {

	TrackStat currentTrack;

	TrackStat previousTrack;

	public TrackStat getCurrentTrack() {
		return currentTrack;
	}

	public TrackStat getPreviousTrack() {
		return previousTrack;
	}
}
