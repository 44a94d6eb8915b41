/*
 * Runnable that makes one HTTP GET request to a fixed counter address and reads only the response
 * code, ignoring the body. Every failure is swallowed, and the stream and connection are closed
 * quietly.
 */
package unnamed;

import java.io.InputStream;

class PageCountTask implements Runnable {

	final UsageCounter listener;

	PageCountTask(UsageCounter listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		InputStream in = null;
		Connection conn = null;
		try {
			conn = (Connection) Connector
					.open("http://counter.example/stats/ncount.jsp?count");
			conn.setRequestMethod("GET");
			in = conn.openInputStream();
			conn.getResponseCode();
		} catch (Exception e) {
			return;
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (Exception e) {
				}
			if (conn != null)
				try {
					conn.close();
				} catch (Exception e) {
				}
		}
	}

}
