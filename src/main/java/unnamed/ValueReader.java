package unnamed;

/**
 * Ein anderer Name für FieldReader.
 */
public interface ValueReader extends FieldReader {
}
