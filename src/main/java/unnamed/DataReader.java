/*
 * Only forwards the input stream to JsonTokenizer; all parsing is inherited.
 */
package unnamed;

import java.io.InputStream;

/**
 * JSON-Parser über einen Stream; ein anderer Name für JsonTokenizer.
 */
public class DataReader extends JsonTokenizer {

	public DataReader(InputStream in) {
		super(in);
	}
}
