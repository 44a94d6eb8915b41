/*
 * Starts a SocketServer on a free loopback port with one "status" StreamHandler and waits until
 * the server publishes its own address. It then sends the command through CommandClient and checks
 * the parsed JSON answer. After stopping the server, it checks that the subclass recorded exactly
 * one status text and no error.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class SocketServerTest {
	final List<String> events = new ArrayList<String>();

	@Test
	public void serverAnswersCommandsUntilStopped() throws Exception {
		Connector.serverAddress = InetAddress.getLoopbackAddress();
		// Binding port 0 lets the system choose a free port. The socket is closed at once so that
		// the server can bind the same port number.
		ServerSocket free = new ServerSocket(0, 1, Connector.serverAddress);
		int port = free.getLocalPort();
		free.close();
		ServerConfig config = new ServerConfig(port, "");
		config.addHandler(new StreamHandler("status") {
			protected void processStream(InputStream in, OutputStream out, Object context) {
				try {
					out.write("{\"state\": \"bereit\", \"clients\": [1, 2]}".getBytes("UTF-8"));
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		SocketServer server = new SocketServer() {
			public void showStatus(String status) {
				events.add(status);
			}

			public void onError(Exception ex) {
				events.add("error");
			}
		};
		server.start(config);
		// start() returns before the server reports its address, and an empty self address means
		// it is not up yet. So this polls up to 500 times at 10 ms, about 5 seconds in all.
		for (int i = 0; i < 500 && config.getSelfAddress().length() == 0; i++) {
			Thread.sleep(10);
		}
		assertEquals("127.0.0.1", config.getSelfAddress());

		// Antwort über StreamClient, StreamConsumerTask, StreamConsumer und StreamCapture
		DataObject answer = new CommandClient("127.0.0.1", port).execute("status");
		assertEquals("bereit", answer.getString("state"));
		assertEquals(2, answer.getList("clients").size());
		server.stop();
		// The 200 ms sleep gives the server thread time to deliver its last callbacks before the
		// event list is compared with "[status]".
		Connector.serverAddress = null;
		Thread.sleep(200);
		assertEquals("[status]", events.toString());
	}
}
