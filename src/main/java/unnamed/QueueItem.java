/*
 * Queue entry whose only state is a public, mutable int priority.
 */
package unnamed;

/**
 * Ein Eintrag einer Warteschlange; kleinere Prioritaet kommt zuerst.
 */
public class QueueItem {

    public int priority;
}
