package unnamed;

/**
 * Ein Eintrag einer Ergebnisliste mit Zeitstempel; eine Kopie verweist auf ihr Original.
 */
public class ContentItem {

    final ContentItem source;
    final String title;
    final Object data;
    boolean changed;
    long timestamp;

    public ContentItem(ContentItem source, String title, Object data) {
        this.source = source;
        this.title = title;
        this.data = data;
    }
}
