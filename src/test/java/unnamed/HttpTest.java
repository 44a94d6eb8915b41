/*
 * Tests run the app's Connector/Connection HTTP layer against a JDK HttpServer on the loopback
 * interface. The handler records "method URI" for each request and echoes the method, the
 * Transfer-encoding header and the request body with status 201. stop() resets networkAvailable
 * and the proxy properties after every test, so a test that changes them cannot affect the next
 * one.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class HttpTest {
	HttpServer server;
	final List<String> requests = new ArrayList<String>();

	/** Server auf 127.0.0.1: antwortet mit Methode, Transfer-Encoding und Inhalt der Anfrage. */
	String serve() throws IOException {
		// Port 0 lets the system pick a free port; the returned base URL uses the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
				byte[] body = (ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Transfer-encoding") + " "
						+ new String(readAll(ex.getRequestBody()), "UTF-8")).getBytes("UTF-8");
				// For HttpServer a response length of 0 means chunked with unknown length, which
				// is why the /chunked response later reports getLength -1.
				ex.sendResponseHeaders(201, ex.getRequestURI().getPath().equals("/chunked") ? 0 : body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/**
	 * Copies the stream one byte at a time until read returns -1.
	 */
	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int c = in.read(); c >= 0; c = in.read()) {
			out.write(c);
		}
		return out.toByteArray();
	}

	// the build's proxy (127.0.0.1) keeps the app's own usage ping off the network
	final String proxyHost = System.getProperty("http.proxyHost"), proxyPort = System.getProperty("http.proxyPort");

	@After
	public void stop() {
		server.stop(0);
		HttpConnection.networkAvailable = true;
		System.setProperty("http.proxyHost", proxyHost);
		System.setProperty("http.proxyPort", proxyPort);
	}

	@Test
	public void getAndChunkedPost() throws Exception {
		String url = serve();
		Connection get = (Connection) Connector.open(url + "/a");
		get.setRequestMethod("GET");
		assertEquals(201, get.getResponseCode());
		// Reading the response code has already sent the request, so adding a header afterwards
		// must throw IOException.
		try {
			get.setRequestProperty("X-Late", "1");
			fail();
		} catch (IOException e) {
		}
		// 9 bytes is "GET null ": the method, no Transfer-encoding header and an empty body.
		assertEquals(9, get.getLength());
		assertEquals("GET null ", new String(readAll(get.openInputStream()), "UTF-8"));
		get.close();

		Connection post = (Connection) Connector.open(url + "/chunked");
		post.setRequestMethod("POST");
		post.setRequestProperty("Content-Type", "text/plain");
		// A body written with no length set goes out chunked, as the echoed "chunked" shows.
		OutputStream out = post.openOutputStream();
		out.write("Hallo".getBytes("UTF-8"));
		out.close();
		assertEquals(-1, post.getLength());
		assertEquals("POST chunked Hallo", new String(readAll(post.openDataInputStream()), "UTF-8"));
		post.close();
	}

	@Test
	public void noNetwork() throws Exception {
		// With networkAvailable false, open fails with "No network" before any request reaches the
		// server.
		HttpConnection.networkAvailable = false;
		try {
			Connector.open(serve());
			fail();
		} catch (IOException e) {
			assertEquals("No network", e.getMessage());
		}
		assertTrue(requests.isEmpty());
	}

	@Test
	public void usagePingSendsOneGetAndFailsQuietly() throws Exception {
		// der Zähler wird nie erreicht: die Anfrage geht über einen Proxy auf 127.0.0.1
		serve();
		// Pointing the proxy properties at the test server makes the ping arrive there with its
		// full URL as the request URI.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		new PageCountTask(new UsageCounter()).run();
		assertEquals("[GET http://counter.example/stats/ncount.jsp?count]", requests.toString());
		// Run again with no network, the ping sends nothing and no exception escapes run.
		HttpConnection.networkAvailable = false;
		new PageCountTask(new UsageCounter()).run();
		assertEquals(1, requests.size());
	}
}
