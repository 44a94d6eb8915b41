/*
 * Interface for looking up a TrackRecord by its UUID.
 */
package unnamed;

import java.util.UUID;

/**
 * Liefert Punkte nach ihrer Id; gelesene Punkte halten ihre Quelle.
 */
public interface PointResources {

	TrackRecord findById(UUID id);
}
