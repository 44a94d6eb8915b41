/*
 * Reads a fixed-layout header from a BitReader into public fields, namely file length, version,
 * shape type and the bounding box minX, minY, maxX, maxY. readFrom consumes the whole header in
 * one pass, so the reader must be positioned at the header's start.
 */
package unnamed;

class ShapefileHeader {
    public double maxX;
    public double minY;
    public double maxY;
    public int version;
    public int shapeType;
    public int fileLength;
    public double minX;

    /**
     * The read order must match the stream: one int, 20 skipped, fileLength, version, shapeType, four
     * doubles, then 32 skipped.
     */
    public void readFrom(BitReader reader) {
        // The first int is read only to advance the reader, and its value is discarded.
        reader.readInt(true);
        reader.skip(20);
        // fileLength is twice the stored value, e.g. 5 read gives 10.
        this.fileLength = (reader.readInt(true) * 2);
        this.version = reader.readInt(false);
        this.shapeType = reader.readInt(false);
        this.minX = reader.readDouble(false);
        this.minY = reader.readDouble(false);
        this.maxX = reader.readDouble(false);
        this.maxY = reader.readDouble(false);
        // Skips the trailing bytes so the reader ends just past the header.
        reader.skip(32);
    }
}
