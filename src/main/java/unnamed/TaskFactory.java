/*
 * Wraps a runnable and its context in a RunnableTask.
 */
package unnamed;

public class TaskFactory {

    public static ITask createTask(TaskContext ctx, Runnable r) {
        return new RunnableTask(ctx, r);

    }
}
