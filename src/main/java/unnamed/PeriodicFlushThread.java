/*
 * Background thread that wakes every intervalMs and, if a request is set, adds it to FlushQueue
 * when needsQueue is true, then calls the listener's onFlush and afterFlush. Exceptions are
 * swallowed. setRequest ignores new requests until the pending one has been handled. shutdown sets
 * stopped and joins, so the loop ends after its current sleep.
 */
package unnamed;

class PeriodicFlushThread extends Thread {

	final FlushListener listener;
	volatile boolean stopped=false;
	private volatile boolean requested=false;
	FlushRequest request = null;
	private int intervalMs;
	
	public PeriodicFlushThread(FlushListener listener,int intervalMs) {
		super();
		this.listener=listener;
		this.intervalMs=intervalMs;
	}

	public void setRequest(FlushRequest request){
		if(!requested){
			this.request=request;
			this.requested=true;
		}
	}

	void shutdown() {
		if (isAlive()) {
			stopped = true;
			try {
				join();
			} catch (Exception x) {
			}
		}
		
	}

	@Override
	public void run() {
		while (!stopped) {
			try {
				Thread.sleep(intervalMs);
			} catch (Exception x) { // Sleep can be interrupted
			}
			if(requested){
				try{
				if(request.needsQueue())
					FlushQueue.add(request);
				listener.onFlush(request);
				listener.afterFlush(request); 
				}catch(Exception e){
					// wenn was schief geht, ist's egal
				}
				requested=false;
			}
		}
	}
}
