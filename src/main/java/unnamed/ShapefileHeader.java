package unnamed;

class BitPackedHeader {
    public double scaleX;
    public double scaleY;
    public double originY;
    public int width;
    public int height;
    public int count;
    public double originX;

    /**
     * The read order must match the stream: one int, 20 skipped, count, width, height, four
     * doubles, then 32 skipped.
     */
    public void readFrom(BitReader reader) {
        reader.readInt(true);
        reader.skip(20);
        // count is twice the stored value, e.g. 5 read gives 10.
        this.count = (reader.readInt(true) * 2);
        this.width = reader.readInt(false);
        this.height = reader.readInt(false);
        this.originX = reader.readDouble(false);
        this.scaleY = reader.readDouble(false);
        this.scaleX = reader.readDouble(false);
        this.originY = reader.readDouble(false);
        reader.skip(32);
    }
}
