/*
 * Abstract runnable base that gives subclasses a protected delay, initially 1.
 */
package unnamed;

public abstract class CountingTask implements Runnable {
	protected int delay = 1;

}
