/*
 * Runs Downloader against a local HttpServer that serves a fixed 40000-byte body and records the
 * Range header of each request. Each test can then check both the file on disk and the exact
 * sequence of requests. The tests cover a full download, resuming from a partial file whose tail
 * is fetched again and compared, starting over when that tail differs, cancelling before or during
 * a transfer, and retrying on server errors. The temp file and the server are made fresh for each
 * test and removed after it.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class DownloaderTest {
	/**
	 * Filled with i * 7 + i / 251 so the bytes do not repeat with a short period, and data written
	 * at a wrong offset would not match.
	 */
	final byte[] content = new byte[40000];
	/**
	 * Holds the request headers in arrival order; null stands for a request without a Range
	 * header.
	 */
	final List<String> ranges = new ArrayList<String>();
	HttpServer server;
	String url;
	File file;

	/** /file gibt content (ab "Bytes=n-" als 206), /flaky scheitert zweimal mit 500, sonst 404. */
	@Before
	public void serve() throws IOException {
		for (int i = 0; i < content.length; i++) {
			content[i] = (byte) (i * 7 + i / 251);
		}
		file = File.createTempFile("download", ".bin");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String range = ex.getRequestHeaders().getFirst("Range");
				ranges.add(range);
				String path = ex.getRequestURI().getPath();
				// Stripping every non-digit turns "Bytes=3616-" into 3616; a missing header means
				// the body starts at 0.
				int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
				// && binds tighter than ||, so /flaky is served only from the third recorded
				// request on, and every earlier request gets 500.
				if (path.equals("/file") || path.equals("/flaky") && ranges.size() > 2) {
					ex.sendResponseHeaders(from > 0 ? 206 : 200, content.length - from);
					ex.getResponseBody().write(content, from, content.length - from);
				} else {
					ex.sendResponseHeaders(path.equals("/flaky") ? 500 : 404, -1);
				}
				ex.close();
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
		file.delete();
	}

	void existing(int length, boolean damaged) throws IOException {
		byte[] part = Arrays.copyOf(content, length);
		if (damaged) {
			// Changing the last byte keeps the length but makes the tail of the file differ from
			// the server's bytes.
			part[length - 1]++;
		}
		FileOutputStream out = new FileOutputStream(file);
		out.write(part);
		out.close();
	}

	void assertDownloaded(String... expectedRanges) throws IOException {
		assertArrayEquals(content, Files.readAllBytes(file.toPath()));
		assertEquals(Arrays.asList(expectedRanges), ranges);
	}

	@Test
	public void downloadsWholeFile() throws Exception {
		existing(100, false);
		new Downloader(url + "/file", file.getPath(), false).download();
		// A single request without Range: with resume false, the 100 bytes already in the file are
		// ignored and overwritten.
		assertDownloaded((String) null);
	}

	@Test
	public void resumesWithRange() throws Exception {
		existing(20000, false);
		new Downloader(url + "/file", file.getPath(), true).download();
		// die letzten 16 KB der Datei werden noch einmal geholt und verglichen
		assertDownloaded("Bytes=3616-");
	}

	@Test
	public void startsOverWhenEndDoesNotMatch() throws Exception {
		existing(20000, true);
		new Downloader(url + "/file", file.getPath(), true).download();
		// The compared tail differs, so a second request without Range fetches everything again.
		assertDownloaded("Bytes=3616-", null);
	}

	@Test
	public void cancelStopsTheResumeRead() throws Exception {
		existing(20000, false);
		Downloader downloader = new Downloader(url + "/file", file.getPath(), true);
		downloader.cancel();
		downloader.download();
		// A cancel made before download only ends the resume read; the download then starts over
		// with a plain request and completes.
		assertDownloaded("Bytes=3616-", null);
	}

	/** Ein Downloader für /file, der einmal abbricht, wenn 8 KB angekommen sind. */
	Downloader cancelOnce(boolean resume) {
		// A one-element array is used because the anonymous subclass can capture only final locals
		// yet must flip the flag, so cancel fires just on the first progress report of at least
		// 8192 bytes.
		final boolean[] once = {true};
		return new Downloader(url + "/file", file.getPath(), resume) {
			protected boolean onProgress(long total, long values) {
				if (once[0] && total >= 8192) {
					once[0] = false;
					cancel();
				}
				return super.onProgress(total, values);
			}
		};
	}

	@Test
	public void cancelDuringTransferStopsWithoutRetry() throws Exception {
		Downloader downloader = cancelOnce(false);
		try {
			downloader.download();
			fail();
		} catch (InterruptedException e) {
		}
		byte[] got = Files.readAllBytes(file.toPath());
		// The file holds the prefix received before the cancel: at least 8 KB, less than the whole
		// body, and equal byte for byte to content.
		assertTrue(got.length >= 8192 && got.length < content.length);
		assertArrayEquals(Arrays.copyOf(content, got.length), got);
		// A single recorded request shows that the cancelled transfer was not retried.
		assertEquals(1, ranges.size());
	}

	@Test
	public void cancelDuringTheRestartIsClearedForTheNextDownload() throws Exception {
		existing(20000, true);
		Downloader downloader = cancelOnce(true);
		try {
			downloader.download();
			fail();
		} catch (InterruptedException e) {
		}
		// The second download must not see the earlier cancel, and it completes the file.
		downloader.download();
		assertArrayEquals(content, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void retriesThreeTimesThenFailsWithCode() throws Exception {
		new Downloader(url + "/flaky", file.getPath(), false).download();
		// Two 500 answers are followed by a successful third attempt, all three without Range.
		assertDownloaded(null, null, null);
		ranges.clear();
		try {
			new Downloader(url + "/missing", file.getPath(), false).download();
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains(url + "/missing\" failed, ResponseCode: 404"));
		}
		// The 404 is also tried three times before the exception naming the URL and the code is
		// thrown.
		assertEquals(3, ranges.size());
	}
}
