/*
 * Holds a result's entries in one ContentList created with the model.
 */
package unnamed;

/**
 * Die Daten eines Ergebnisses.
 */
public class ContentModel {

    final ContentList items = new ContentList();
}
