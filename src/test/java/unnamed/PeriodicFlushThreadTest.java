/*
 * Checks PeriodicFlushThread. Requests set before start collapse to the first one, which is
 * flushed and added to FlushQueue.requests. An exception from the listener does not stop the
 * thread, and shutdown returns only after it has ended.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class PeriodicFlushThreadTest {

	final Vector seen = new Vector();

	@Test(timeout = 5000)
	public void flushesFirstRequestQueuesItAndSurvivesAFailure() throws Exception {
		final FlushRequest failing = new FlushRequest(false);
		PeriodicFlushThread t = new PeriodicFlushThread(new FlushListener() {
			public void onFlush(FlushRequest request) {
				seen.addElement(request);
				if (request == failing)
					throw new RuntimeException("flush failed");
			}

			public void afterFlush(FlushRequest request) {}
		}, 10);
		FlushRequest first = new FlushRequest(true), dropped = new FlushRequest(false);
		t.setRequest(first);
		// A second request while the first is still pending is dropped and never flushed.
		t.setRequest(dropped);
		t.start();
		while (seen.isEmpty())
			Thread.sleep(5);
		assertTrue(FlushQueue.requests.contains(first));

		// the thread takes a new request only after the pending one is done
		while (!seen.contains(failing)) {
			// The request is offered again on every pass, since a set made while a flush is
			// running is not taken.
			t.setRequest(failing);
			Thread.sleep(5);
		}
		FlushRequest last = new FlushRequest(false);
		while (!seen.contains(last)) {
			t.setRequest(last);
			Thread.sleep(5);
		}
		t.shutdown();
		assertFalse(t.isAlive());
		assertSame(first, seen.elementAt(0));
		assertFalse(seen.contains(dropped));
		// The failed request is not queued, so only successful flushes reach FlushQueue.
		assertFalse(FlushQueue.requests.contains(failing));
	}
}
