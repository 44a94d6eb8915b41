/*
 * Wraps a Callback as a Runnable; run only invokes the caller's call, and owner is kept alongside
 * it.
 */
package unnamed;

class CallbackTask implements Runnable {

    CallbackTask(CallbackHost owner, Callback caller) {
        this.owner = owner; this.caller = caller;
    }

	final CallbackHost owner;
    final Callback caller;
    
    @Override
    public void run() {
    	caller.call();
    }

}
