package unnamed;

/**
 * Ein anderer Name für FieldWriter.
 */
public interface ValueWriter extends FieldWriter {
}
