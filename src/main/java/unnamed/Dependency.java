package unnamed;

/**
 * Eine Abhängigkeit eines Werts oder Menüeintrags von einem anderen.
 */
public class Dependency {
}
