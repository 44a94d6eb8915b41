package unnamed;

/**
 * Markierung für einen Dienst, der nichts tut.
 */
public final class NoOpMarker implements Service {
}
