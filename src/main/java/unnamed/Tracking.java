/*
 * Owns one Recorder for the lifetime of the tracking object.
 */
package unnamed;

/**
 * Das Verfolgen der Position: hält die Aufzeichnung.
 */
public class Tracking {

    public final Recorder tracker = new Recorder();
}
