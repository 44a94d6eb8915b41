package unnamed;

/**
 * Runs an action and then reschedules itself with the owner's value for the key.
 */
class DeferredRunnableTask extends BackgroundTask {
    final TaskScheduler owner;
    final Runnable action;
    final String key;
    
    DeferredRunnableTask(TaskScheduler owner, String taskName, 
            Runnable action, String key) {
        super(taskName);
        this.owner = owner;
        this.action = action;
        this.key = key;
    }
    
    @Override
    protected void runTask() {
        // The interval is read anew on each run, so a changed value applies from the next
        // schedule. If the action throws, no reschedule happens.
        action.run();
        // reschedule with the owner's value for the key
        schedule(owner.getInterval
                (this.key));
    }
}
