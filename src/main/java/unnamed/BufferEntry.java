package unnamed;

/**
 * Ein Eintrag eines {@link RingBuffer}.
 */
public interface BufferEntry {
}
