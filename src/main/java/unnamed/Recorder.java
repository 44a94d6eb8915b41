/*
 * Records a GPS track while a session is open. setActive(true) stamps the start time and attaches
 * to the locator, and each position event grows the lazily created track and appends to its file.
 * stop detaches the recorder and hands the finished track to the app's session and statistics.
 * onAction ignores every event while session is null, so stop must clear it.
 */
package unnamed;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Die Aufzeichnung des Tracks: läuft, solange sie eine Sitzung (ihre Startzeit) hat. Jede
 * Position, die die Standortquelle meldet, kommt in den Track der Sitzung und in seine Datei,
 * eine Zeile "Länge Breite" je Punkt.
 */
public class Recorder implements MenuNode {

    /**
     * Session start in milliseconds; null means not recording.
     */
    Long session;
    /** Der Track der Sitzung, null bis zur ersten Position. */
    StatisticResult track;

    public void setActive(boolean active) {
        if (!active) {
            stop();
        } else if (session == null) {
            session = Long.valueOf(System.currentTimeMillis());
            App.getInstance().getLocator().attachChild(this);
        }
    }

    public Long getSession() {
        return session;
    }

    /** Beendet die Sitzung: ihr Track wird das Ergebnis der Sitzung, der aktuelle Track endet. */
    public void stop() {
        if (session != null) {
            App.getInstance().getLocator().detachChild(this);
        }
        // Only a session that received at least one position produces a result; otherwise the
        // statistics stay as they were.
        if (track != null) {
            App.getInstance().getSession().statistics = track;
            Statistics stats = App.getInstance().getStatistics();
            stats.lastResult = track;
            stats.result = null;
            App.getCore().getTrackModel().currentTrack = null;
            track = null;
        }
        session = null;
    }

    /** Eine neue Position der Standortquelle (Ereignis 1). */
    @Override
    public void onAction(ControllerEvent e, UpdateContext u) {
        if (session == null || u == null || e.getType() != 1) {
            return;
        }
        // First position of the session: the track is named by the start time in yyyyMMdd-HHmmss
        // form, and its .trk file goes in the track directory.
        if (track == null) {
            track = new StatisticResult();
            track.name = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(session.longValue()));
            track.key = FileUtil.getFile(StoragePaths.getTrackDirectory(), track.name + ".trk").getPath();
            App.getInstance().getStatistics().result = track;
            App.getCore().getTrackModel().currentTrack = new TrackStat();
        }
        GeoPoint p = u.getCoordinate();
        // Distance grows by the step from the previous point, so the first point adds nothing.
        if (!track.points.isEmpty()) {
            track.metrics.distance += p.distanceTo(track.getPoint(track.points.size() - 1));
        }
        // Elapsed whole seconds since session start, not since the first point; integer division
        // drops the remainder.
        track.metrics.elapsed = (System.currentTimeMillis() - session.longValue()) / 1000;
        track.points.addElement(p);
        try {
            // Opening in append mode for each point keeps earlier lines; a failed write is only
            // logged, and the point stays in memory.
            FileWriter out = new FileWriter(track.key, true);
            out.write(p.getLongitude() + " " + p.getLatitude() + "\n");
            out.close();
        } catch (IOException ex) {
            Log.error("Trackpunkt nicht gespeichert", ex);
        }
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
