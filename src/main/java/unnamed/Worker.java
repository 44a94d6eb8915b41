/*
 * Thread that repeats its job each time wakeUp is called; several wake-ups before a run merge into
 * one run. The flags are guarded by the worker's own monitor. flush waits on that monitor until no
 * run is pending or active, and returns early once a stop is requested or when the thread is not
 * alive, for example before it was started.
 */
package unnamed;

/**
 * Arbeits-Thread: führt seine Aufgabe aus, sooft er geweckt wird, bis er angehalten wird.
 */
public class Worker extends Thread {
	private final Runnable job;
	private boolean pending, running, stop, finished;

	public Worker(Runnable job) {
		this.job = job;
	}

	/** Führt eine einzelne Aufgabe in einem eigenen Thread aus. */
	public static void start(Runnable task) {
		new Thread(task).start();
	}

	public synchronized void wakeUp() {
		pending = true;
		notifyAll();
	}

	public synchronized void requestStop() {
		stop = true;
		notifyAll();
	}

	public void awaitStop() {
		try {
			join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public synchronized boolean isFinished() {
		return finished;
	}

	/** Wartet, bis die angestoßene Arbeit erledigt ist. */
	public synchronized void flush() {
		while ((pending || running) && !stop && isAlive()) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	@Override
	public void run() {
		while (true) {
			synchronized (this) {
				// Clearing running and notifying here, after every run, releases threads blocked
				// in flush.
				running = false;
				notifyAll();
				while (!pending && !stop) {
					try {
						wait();
					} catch (InterruptedException e) {
						// An interrupt while waiting is treated like requestStop.
						stop = true;
					}
				}
				if (stop) {
					finished = true;
					return;
				}
				pending = false;
				running = true;
			}
			job.run();
		}
	}
}
