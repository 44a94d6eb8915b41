package unnamed;

/**
 * Ein anderer Name für Connector.
 */
public class ConnectionFactory extends Connector {
}
