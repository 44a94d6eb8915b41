/*
 * Holds one result entry. The constructor sets only the link to the source item; changed and
 * timestamp keep their defaults until assigned.
 */
package unnamed;

/**
 * Ein Eintrag einer Ergebnisliste mit Zeitstempel; eine Kopie verweist auf ihr Original.
 */
public class ContentItem {

    final ContentItem source;
    boolean changed;
    long timestamp;

    public ContentItem(ContentItem source, String title, Object data) {
        this.source = source;
    }
}
