/*
 * Reads a text resource from a URL line by line on the Scheduler and copies each key=value line
 * into the shared Config under the category prefix. create only makes a named instance. load
 * passes its values to ConfigLoadTask and starts it. run catches every failure and logs it with
 * the name and url, so lines stored before a failure stay in the Config.
 */
package unnamed;

import java.net.URL;

/**
 * Lädt eine Konfiguration im Hintergrund: die Zeilen "Schlüssel=Wert" unter url kommen in die
 * Config als "<Kategorie>.<Schlüssel>"; surface ist das Bild der Kategorie.
 */
public class ConfigLoader implements Runnable {

    final String name;
    Surface surface;
    String url;
    String category;

    ConfigLoader(String name) {
        this.name = name;
    }

    /** Ein Loader für die Konfiguration name; ohne Namen gibt es keinen. */
    public static ConfigLoader create(String name) {
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Konfiguration ohne Namen");
        }
        return new ConfigLoader(name);
    }

    /** Lädt die Konfiguration name von url für die Kategorie im Hintergrund. */
    public static void load(String name, Surface surface, String url, String category) {
        new ConfigLoadTask(name, surface, url, category).start();
    }

    public void start() {
        Scheduler.run(this);
    }

    @Override
    public void run() {
        try {
            LineReader reader = new LineReader(new URL(url).openStream());
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines that do not split into exactly two parts are skipped; for example,
                    // "zoom = 3" in category map is stored as map.zoom with the value 3.
                    String[] kv = Checksum.split(line, '=', 2);
                    if (kv.length == 2) {
                        Config.getInstance().put(category + "." + kv[0].trim(), kv[1].trim());
                    }
                }
            } finally {
                // Closed in finally so the stream is released even when reading or put throws.
                reader.reader.close();
            }
        } catch (Exception e) {
            Log.error(name + ": " + url, e);
        }
    }
}
