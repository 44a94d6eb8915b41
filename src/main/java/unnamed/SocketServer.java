/*
 * Listening server that accepts socket connections in a loop and serves each on its own thread
 * with a ConnectionHandler. start runs the loop on a new thread through run, which calls
 * acceptConnections with the stored config. stop clears the running flag and closes the listening
 * socket, so a blocked accept returns. That running flag, shared between the threads, decides
 * whether an accept failure is reported through onError.
 */
package unnamed;

import java.io.IOException;

public class SocketServer implements StatusListener, Runnable {

    private ServerConfig config = null;
    private boolean running = false;
    private ServerConnection serverSocket = null;
    private Thread thread = null;

    public SocketServer() {
    }

    public void acceptConnections(ServerConfig config) throws IOException {
        this.config = config;
        // Opening can throw IOException before running is set; when called through run, that
        // exception is caught and logged.
        serverSocket = SocketServer.openServerSocket(config.getPort());
        prepare();
        // When no self address is configured, the listening socket's local address is recorded in
        // the config, after the prepare hook has run.
        if (config.getSelfAddress() == null || config.getSelfAddress().length() == 0) {
            this.config.getLogger().info("SetSelfAddress: " + getAddress());
            config.setSelfAddress(getAddress());
        }
        running = true;
        while (running) {
            config.getLogger().info("Waiting on port " + config.getPort() + "...");
            ClientConnection connection;
            try {
                connection = (ClientConnection) serverSocket.acceptAndOpen();
            } catch (Exception ex) {
                this.config.getLogger().error("acceptAndOpen() - " + ex.getMessage());
                // stop clears running before closing the socket, so the exception that close
                // causes ends the loop without calling onError.
                if (running) {
                    onError(ex);
                }
                break;
            }
            // Checked again because stop may have run while acceptAndOpen was blocked.
            if (!running) {
                break;
            }
            config.getLogger().info("Incoming Connection");
            // Each client gets its own thread, with this server as its status listener, so the
            // loop returns at once to accepting.
            ConnectionHandler rc = new ConnectionHandler(config, connection);
            rc.setListener(this);
            new Thread(rc).start();
        }
        config.getLogger().info("Server exited.");
    }

    public void start(ServerConfig config) {
        this.config = config;
        this.thread = new Thread(this);
        this.thread.start();
    }

    public void stop() {
        try {
            // The flag is cleared before close so the accept loop can tell a requested shutdown
            // from a failure.
            running = false;
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (Exception ex) {
            this.config.getLogger().error("stop() " + ex.getMessage());
        }
    }

    /**
     * Empty hook that runs after the socket opens and before the self address is read.
     */
    public void prepare() {
    }

    public String getAddress() {
        return serverSocket != null ? serverSocket.getLocalAddress() : null;
    }

    @Override
    public void showStatus(String status) {
    }

    /**
     * Empty hook, called only for accept failures while running is still true.
     */
    public void onError(Exception ex) {
    }

    @Override
    public void run() {
        try {
            acceptConnections(config);
        } catch (Exception ex) {
            config.getLogger().error("run() - " + ex.getMessage());
        }
    }

    /**
     * An empty host in the socket URL opens the listening side on the given port.
     */
    public static ServerConnection openServerSocket(int port) throws IOException {
        return (ServerConnection) ConnectionFactory.open("socket://:" + port);
    }

    public static ClientConnection openClientSocket(String host, int port) throws IOException {
        return (ClientConnection) ConnectionFactory.open("socket://" + host + ":" + port);
    }
}
