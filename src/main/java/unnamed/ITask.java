package unnamed;

/**
 * Eine ausführbare Aufgabe.
 */
public interface ITask extends Runnable {
}
