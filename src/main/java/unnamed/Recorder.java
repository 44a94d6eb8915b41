package unnamed;

/**
 * Die Aufzeichnung des Tracks: läuft, solange sie eine Sitzung (ihre Startzeit) hat.
 */
public class Recorder {

    Long session;

    public void setActive(boolean active) {
        if (!active) {
            stop();
        } else if (session == null) {
            session = Long.valueOf(System.currentTimeMillis());
        }
    }

    public Long getSession() {
        return session;
    }

    public void stop() {
        session = null;
    }
}
