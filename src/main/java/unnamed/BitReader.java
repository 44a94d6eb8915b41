/*
 * Reads ints and doubles sequentially from a byte array, moving pos forward after each read.
 */
package unnamed;

/**
 * Liest Zahlen aus einem Byte-Feld, wahlweise in Big- oder Little-Endian-Reihenfolge.
 */
public class BitReader {

    private final byte[] data;
    private int pos;

    public BitReader(byte[] data) {
        this.data = data;
    }

    /** Ueberspringt count Bytes. */
    public void skip(int count) {
        pos += count;
    }

    public int readInt(boolean bigEndian) {
        return (int) read(4, bigEndian);
    }

    public double readDouble(boolean bigEndian) {
        return Double.longBitsToDouble(read(8, bigEndian));
    }

    private long read(int bytes, boolean bigEndian) {
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            // In little-endian order the bytes are taken from the highest address down, so the
            // first byte ends in the low bits; e.g. bytes 01 02 00 00 read little-endian give
            // 0x201.
            int b = data[pos + (bigEndian ? i : bytes - 1 - i)] & 0xff;
            value = (value << 8) | b;
        }
        pos += bytes;
        return value;
    }
}
