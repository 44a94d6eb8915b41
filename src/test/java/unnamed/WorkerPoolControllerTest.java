/*
 * Runs WorkerPoolController with two workers, each of which sleeps 20 ms and then drains the queue
 * into seen. The queue subclass returns wake from add, and that value decides whether adding an
 * event wakes the workers. The test checks that RESET drops queued events and calls the delegate's
 * reset while the delegate's monitor is held. It also checks that unwoken work waits for the next
 * wake, and that stopWorkers leaves every worker finished.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class WorkerPoolControllerTest {

	final Vector seen = new Vector();
	boolean resetUnderLock;
	boolean wake = true;

	final WorkDelegate delegate = new WorkDelegate() {
		public void setQueue(WorkQueue queue) {}

		public void reset() {
			// Records whether reset runs while this delegate's monitor is held.
			resetUnderLock = Thread.holdsLock(this);
		}
	};

	final WorkerPoolController pool = new WorkerPoolController(new Engine(), new WorkQueue() {
		public boolean add(Event e) {
			super.add(e);
			// The result of add tells the pool whether to wake workers; false leaves the event
			// queued.
			return wake;
		}
	}, delegate) {
		protected Worker createWorker() {
			return new Worker(new Runnable() {
				public void run() {
					try {
						Thread.sleep(20); // slow enough that only flush waits for it
					} catch (InterruptedException x) {}
					for (Event e; (e = queue.poll()) != null;)
						seen.addElement(e);
				}
			});
		}
	};

	@Test(timeout = 5000)
	public void poolResetsWakesFlushesAndStops() {
		pool.startWorkers(2);
		Event old = new Event(), reset = new Event(), work = new Event();
		pool.queue.add(old);
		pool.handleEvent(Engine.RESET, reset);
		pool.flushWorkers();
		assertTrue(resetUnderLock);
		// The event queued before RESET never reaches a worker; only the reset event is seen.
		assertEquals(1, seen.size());
		assertSame(reset, seen.elementAt(0));

		wake = false;
		pool.handleEvent(Engine.WORK_ADDED, work);
		pool.flushWorkers();
		// With wake false the work event stays queued, so flushing sees nothing new.
		assertEquals(1, seen.size());
		wake = true;
		pool.handleEvent(Engine.WORK_ADDED, new Event());
		pool.flushWorkers();
		// The next woken add drains both queued events in order, so work comes before the new
		// event.
		assertEquals(3, seen.size());
		assertSame(work, seen.elementAt(1));

		// Every worker reports finished once stopWorkers(true) returns.
		pool.stopWorkers(true);
		for (int i = 0; i < pool.workers.length; i++) {
			assertTrue(pool.workers[i].isFinished());
		}
	}
}
