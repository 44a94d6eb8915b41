/*
 * Fetcher that reads the last bufferSize bytes of a file into state.head and stores in
 * state.length how many bytes come before them.
 */
package unnamed;

import java.io.RandomAccessFile;

/**
 * Liest das Ende einer vorhandenen Datei (bis zu bufferSize Bytes) in einen FileState.
 */
public class CacheFetcher extends Fetcher {
	private final String fileName;
	private final int bufferSize;
	private final FileState state;

	/** mode: Zugriff wie beim Öffnen (1 = lesen) */
	public CacheFetcher(String fileName, int mode, int bufferSize, FileState state) {
		this.fileName = fileName;
		this.bufferSize = bufferSize;
		this.state = state;
	}

	protected void fetch() throws Exception {
		RandomAccessFile file = new RandomAccessFile(fileName, "r");
		try {
			long size = file.length();
			// E.g. size 10000 with bufferSize 4096 gives a 4096-byte head and length 5904; a file
			// shorter than bufferSize is read whole with length 0.
			state.head = new byte[(int) Math.min(bufferSize, size)];
			state.length = size - state.head.length;
			file.seek(state.length);
			file.readFully(state.head);
		} finally {
			file.close();
		}
	}
}
