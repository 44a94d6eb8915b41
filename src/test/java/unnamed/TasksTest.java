/*
 * Checks that each small task wrapper hands on to its target. The wrappers covered are a Callback,
 * a Runnable built by TaskFactory, a value delivered by ValueDispatchTask, an int passed by
 * TargetForwarder, and the source kept by SourcedRequest.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TasksTest {

	final StringBuffer log = new StringBuffer();

	@Test
	public void tasksHandOnToTheirTargets() {
		new CallbackTask(null, new Callback() {
			public void call() { log.append("call;"); }
		}).run();

		TaskContext ctx = new TaskContext();
		ITask task = TaskFactory.createTask(ctx, new Runnable() {
			public void run() { log.append("task;"); }
		});
		task.run();

		Runnable later = new ValueDispatchTask(new ValueReceiver() {
			public void passValueViaDetour(Object value) { log.append(value).append(';'); }
		}, "value");
		// Checked before later.run(): creating the ValueDispatchTask delivers nothing, and the
		// value arrives only when it runs.
		assertEquals("call;task;", log.toString());
		later.run();

		new TargetForwarder(new IntReceiver() {
			public void handle(int i) { log.append(i); }
		}).accept(7);
		assertEquals("call;task;value;7", log.toString());

		RequestEvent e = new RequestEvent();
		SourcedRequest r = new SourcedRequest(ctx, e);
		assertSame(ctx, r.source);
	}
}
