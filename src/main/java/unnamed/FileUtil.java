/*
 * Builds a File for a name inside a directory, without touching the disk.
 */
package unnamed;

import java.io.File;

/**
 * Dateien der Anwendung.
 */
public class FileUtil {

    public static File getFile(String dir, String name) {
        return new File(dir, name);
    }
}
