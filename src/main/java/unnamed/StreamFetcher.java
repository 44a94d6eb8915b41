/*
 * fetch runs the copy loop in 8192-byte blocks and calls the downloader after every block. The
 * file is closed in finally, so after a stop or a failure it keeps whatever was written so far.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Schreibt einen Stream in eine Datei: mode 3 legt sie neu an, mit Bit 512 wird angehängt.
 * offset ist, was schon vorher in der Datei stand; Downloader.onProgress erfährt den Fortschritt und
 * bricht mit true ab.
 */
public class StreamFetcher extends Fetcher {
	static final int APPEND = 512;

	private final Downloader downloader;
	private final String fileName;
	private final int mode;
	private final InputStream input;
	private final long offset;

	public StreamFetcher(Downloader downloader, String fileName, int mode, InputStream input, long offset) {
		this.downloader = downloader;
		this.fileName = fileName;
		this.mode = mode;
		this.input = input;
		this.offset = offset;
	}

	protected void fetch() throws Exception {
		// E.g. mode 3 gives 3 & 512 = 0, so the file is replaced; mode 515 has the bit set and
		// appends.
		FileOutputStream out = new FileOutputStream(fileName, (mode & APPEND) != 0);
		try {
			byte[] buffer = new byte[8192];
			long done = 0;
			for (int n = input.read(buffer); n >= 0; n = input.read(buffer)) {
				out.write(buffer, 0, n);
				done += n;
				// The first argument counts bytes in the file overall and the second only this
				// run's bytes; e.g. offset 1000 after 300 new bytes gives 1300 and 300.
				if (downloader.onProgress(offset + done, done)) {
					throw new InterruptedException();
				}
			}
		} finally {
			out.close();
		}
	}
}
