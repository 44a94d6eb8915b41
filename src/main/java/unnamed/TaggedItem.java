/*
 * Item that carries an arbitrary object, returned by getTag.
 */
package unnamed;

/**
 * Ein Eintrag, der ein Objekt mit sich trägt.
 */
public interface TaggedItem {

    Object getTag();
}
