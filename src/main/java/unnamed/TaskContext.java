package unnamed;

/**
 * Kontext, unter dem eine Aufgabe läuft.
 */
public class TaskContext {
}
