/*
 * Lists the files of one directory for a source. start scans the directory and sorts the names. It
 * keeps the regular files whose names end with the extension and that the filter allows, and
 * copies the list into the owner's cache when there is one. hasNext and next then walk the list in
 * order, and close empties it. start must run before iteration, and each start begins a fresh
 * scan.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Sucht in einem Verzeichnis die Dateien mit einer Endung; Pfad und Endung sind die Parameter
 * "path" und "filter" des Anbieters, der Filter entscheidet über jede Datei.
 */
public class DirectoryScanner implements ScanStrategy {

    final DirectorySource filter;
    final DirectorySource owner;
    String path;
    String extension;
    final Vector found = new Vector();
    int next;

    public DirectoryScanner(SourceProvider provider, DirectorySource filter, DirectorySource owner) throws IOException {
        this.filter = filter;
        this.owner = owner;
        applyParams(provider.params);
    }

    @Override
    public void applyParams(SourceParams p) {
        // A missing key leaves the previous value in place, so path and extension can be set
        // separately.
        if (p.containsKey("path")) {
            path = (String) p.get("path");
        }
        if (p.containsKey("filter")) {
            extension = (String) p.get("filter");
        }
    }

    @Override
    public void start() {
        found.removeAllElements();
        next = 0;
        String[] names = new File(path).list();
        // File.list returns null when path is not a readable directory; the scan then yields
        // nothing.
        if (names == null) {
            return;
        }
        // Sorting gives a fixed order by String comparison, whatever order the file system lists
        // in.
        java.util.Arrays.sort(names);
        for (int i = 0; i < names.length; i++) {
            File f = new File(path, names[i]);
            boolean matches = names[i].endsWith(extension == null ? "" : extension);
            // The second filter argument tells whether a non-empty extension was set.
            if (f.isFile() && matches && filter.isAllowed(f.getPath(), extension != null && extension.length() > 0)) {
                found.addElement(f.getPath());
            }
        }
        if (owner.cache != null) {
            // The cache is replaced, not merged, so it holds exactly this scan's result.
            owner.cache.paths.removeAllElements();
            owner.cache.paths.addAll(found);
        }
    }

    @Override
    public boolean hasNext() {
        return next < found.size();
    }

    @Override
    public String next() {
        // Calling next past the end throws ArrayIndexOutOfBoundsException, so check hasNext first.
        return (String) found.elementAt(next++);
    }

    @Override
    public void close() {
        found.removeAllElements();
        next = 0;
    }
}
