package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

class StreamConsumerTask extends StreamTask {

	StreamConsumerTask(StreamClient owner, String name, StreamConsumer c) {
		super(name);
		this.consumer = c;
		this.outer = owner;
	}
	
	@Override
	protected void process(InputStream in, OutputStream out, Object input) {
		// Only the input stream reaches the consumer. out and input are ignored.
		consumer.consume(in);
	}

	final StreamClient outer;
	final StreamConsumer consumer;
}
