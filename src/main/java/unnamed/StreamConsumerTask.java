/*
 * Stream task that hands the input stream to its consumer, ignoring the output stream and
 * parameter; owner is only stored.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

class StreamConsumerTask extends StreamTask {

	StreamConsumerTask(StreamClient owner, String name, StreamConsumer consumer) {
		super(name);
		this.consumer = consumer;
		this.owner = owner;
	}
	
	@Override
	protected void process(InputStream in, OutputStream out, Object input) {
		consumer.consume(in);
	}

	final StreamClient owner;
	final StreamConsumer consumer;
}
