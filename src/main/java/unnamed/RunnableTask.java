/*
 * ITask adapter whose run calls the wrapped Runnable on the caller's thread.
 */
package unnamed;

/**
 * Aufgabe, die ein Runnable unter ihrem Kontext ausführt.
 */
public class RunnableTask implements ITask {
	final Runnable runnable;

	public RunnableTask(TaskContext context, Runnable runnable) {
		this.runnable = runnable;
	}

	public void run() {
		runnable.run();
	}
}
