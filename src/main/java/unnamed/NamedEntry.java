/*
 * An entry that gives its name and a joined text of its values.
 */
package unnamed;

/**
 * Ein Eintrag mit Namen und dem Text seiner Werte.
 */
public interface NamedEntry {

    String getName();

    String getJoinedName();
}
