/*
 * Adapts a java.net HttpURLConnection to the Connection interface. open turns a URL string into
 * the underlying connection, switches keep-alive off and can set timeouts; callers then set the
 * method and headers before the request goes out. The connected flag marks that point:
 * getResponseCode and getHeaderFieldInt connect lazily, opening either stream sets it, and
 * setRequestProperty throws once it is set. close disconnects and drops the connection, after
 * which the request methods throw IOException.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpConnection
	implements Connection
{
	protected HttpURLConnection connection;
	protected boolean connected = false;

	protected static boolean networkAvailable = true;

	public static boolean isNetworkAvailable()
	{
		return networkAvailable;
	}

	public BaseConnection open(
		String url,
		int accessMode, // ignored
		boolean timeouts)
		throws IOException
	{
		// This is a JVM-wide system property, so it affects every HttpURLConnection created
		// afterwards, not just this one.
		System.setProperty("http.keepAlive", "false");

		if (!isNetworkAvailable())
			throw new IOException("No network");

		URL jurl;
		try {
			jurl = new URL(url);
		} catch (MalformedURLException ex) {
			throw new IOException(ex.toString());
		}
		connection = (HttpURLConnection) jurl.openConnection();
		// Values are milliseconds (16 s to connect, 10 s per read); with timeouts false the
		// platform defaults stay in force.
		if (timeouts) {
			connection.setConnectTimeout(16000);
			connection.setReadTimeout(10000);
		}

		connection.setDefaultUseCaches(false);

		return this;
	}

	@Override
	public void close()
	{
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}

	@Override
	public void setRequestMethod(String method)
		throws IOException
	{
		if (connection == null)
			throw new IOException(); // internal error?
		connection.setRequestMethod(method);
		if (method.equals("POST")) {
			connection.setDoOutput(true);
			// Chunked streaming must be chosen before connecting; it sends the POST body as it is
			// written instead of buffering it to compute a length.
			connection.setChunkedStreamingMode(0); // default chunk size
		}
	}

	@Override
	public void setRequestProperty(String key, String value)
		throws IOException
	{
		if (connection == null || connected)
			throw new IOException(); // internal error?
		connection.setRequestProperty(key, value);
	}

	@Override
	public int getResponseCode()
		throws IOException
	{
		if (connection == null)
			throw new IOException(); // internal error?
		if (!connected) {
			connection.connect();
			connected = true;
		}
		return connection.getResponseCode();
	}

	public int getHeaderFieldInt(String name, int def)
		throws IOException
	{
		if (connection == null)
			throw new IOException(); // internal error?
		if (!connected) {
			connection.connect();
			connected = true;
		}
		return connection.getHeaderFieldInt(name, def);
	}

	@Override
	public InputStream openInputStream()
		throws IOException
	{
		if (connection == null)
			throw new IOException(); // internal error?

		// Flagged because getInputStream itself sends the request, so later header changes must be
		// refused.
		connected = true;

		return new BufferedInputStream(connection.getInputStream());
	}

	@Override
	public DataInputStream openDataInputStream()
		throws IOException
	{
		return new DataInputStream(openInputStream());
	}

	@Override
	public OutputStream openOutputStream()
		throws IOException
	{
		if (connection == null)
			throw new IOException(); // internal error?

		connected = true;
		return connection.getOutputStream();
	}

	@Override
	public long getLength()
	{
		// Stays -1 when the header is absent or the lookup throws.
		long res = -1;
		try {
			res = getHeaderFieldInt("content-length", -1);
		} catch (IOException ex) {/*ignore*/}
		return res;
	}
}
