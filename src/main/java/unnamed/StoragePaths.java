/*
 * Returns the path of the app's tracks folder from App.getPath, creating the folder on the way.
 */
package unnamed;

import java.io.File;

/**
 * Ordner der Anwendung.
 */
public class StoragePaths {

    /** Der Ordner der Tracks, angelegt wenn er fehlt. */
    public static String getTrackDirectory() {
        String dir = App.getInstance().getPath("tracks");
        // mkdirs also creates missing parents, and its result is ignored, so the path is returned
        // whether or not anything was created.
        new File(dir).mkdirs();
        return dir;
    }
}
