/*
 * Parses the whole response stream of a command into a DataObject and returns it to the caller
 * through element 0 of the shared results array.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

class StreamCapture extends StreamHandler{
	final CommandClient owner; 
	final DataObject[] results;
	StreamCapture(CommandClient owner, String cmd, DataObject[] results) {
		super(cmd);
		this.owner = owner;
		this.results = results;
	}
	
	@Override
	protected void processStream(InputStream data, OutputStream out, Object context) {
		results[0] = new DataObject(new DataReader(data));
	}
}
