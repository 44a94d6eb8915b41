package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Passes the received input stream on to the owner's receiver.
 */
class StreamConsumer extends StreamHandler {
    /** Parent's reference is needed to access parent's instance fields */
    final StreamClient owner;

    StreamConsumer(StreamClient owner, String name) {
        super(name);
        this.owner = owner;
    }

    /**
     * The output stream and context are not used; the input stream goes straight to the owner's
     * receiver.
     */
    @Override
    protected void processStream(InputStream stream,
                                  OutputStream out,
                                  Object context) {
        // hand the data to the receiver
        owner.receiver.receive(stream);
    }
}
