/*
 * Runs a pool of workers around one shared WorkQueue and a WorkDelegate set to that queue. Reset
 * and work-added events put the message on the queue and wake every worker when add returns true.
 * A reset first clears delegate and queue. startWorkers must run before any event or stop and
 * flush call, since those walk the workers array.
 */
package unnamed;

public abstract class WorkerPoolController extends EngineComponent implements EventHandler
{
	static final ClassLog LOG = ClassLogs.forClass(WorkerPoolController.class);
	protected final WorkQueue queue;
	protected Worker[] workers;

	public WorkerPoolController(Engine system, WorkQueue queue, WorkDelegate delegate)
	{
		super(system);
		// The delegate is given the same queue this controller fills.
		delegate.setQueue(queue);
		this.queue = queue;
		this.delegate = delegate;
	}

	public WorkDelegate getDelegate()
	{
		return (WorkDelegate) delegate;
	}

	protected void startWorkers(int count)
	{
		// Replaces the array; workers from an earlier call are not stopped here.
		workers = new Worker[count];
		for (int i = 0; i < count; i++)
		{
			workers[i] = createWorker();
			workers[i].start();
		}
	}

	protected abstract Worker createWorker();

	protected int getWorkerCount()
	{
		// Fixed at four; startWorkers takes its count as a separate argument.
		return 4;
	}

	/**
	 * Handles reset and new-work events.
	 */
	@Override
	public void handleEvent(EventType action, Event message)
	{
		if (action == Engine.RESET)
		{
			// clear the delegate and the queue
			synchronized (delegate)
			{
				getDelegate().reset();
				queue.clear();
			}
			// The reset event is queued after clearing, so the clear does not drop it.
			if (queue.add(message))
				dispatchAll();
		}

		// A work item was added
		else if (action == Engine.WORK_ADDED)
		{
			// wake up the workers when the queue asks for it
			if (queue.add(message))
				dispatchAll();
		}
	}

	void dispatchAll()
	{
		for (Worker worker : workers)
			worker.wakeUp();
	}

	public WorkQueue getQueue()
	{
		return queue;
	}

	protected void stopWorkers(boolean join)
	{
		// Stop is requested from all workers before any is awaited, so they wind down in parallel.
		for (Worker worker : workers)
			if (!worker.isFinished())
				worker.requestStop();
		if (join)
			for (Worker worker : workers)
				if (!worker.isFinished())
					worker.awaitStop();
	}

	protected void flushWorkers()
	{
		for (Worker worker : workers)
			worker.flush();
	}
}
