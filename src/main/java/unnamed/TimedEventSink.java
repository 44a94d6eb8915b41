/*
 * Receiver of timestamped events that also reports a count.
 */
package unnamed;

public interface TimedEventSink {

	void handle(long timestamp, EventData e);
	
	int getCount();
}
