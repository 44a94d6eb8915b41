package unnamed;

/**
 * Art eines Ereignisses; die Arten werden über ihre Identität verglichen (siehe Engine).
 */
public final class EventType {
}
