/*
 * Checks small formatting and parsing helpers: placeholder replacement in TemplateFormatter, the
 * limited split in Checksum, flag handling in DisplayMode, and reading a ShapefileHeader through
 * BitReader from bytes written in mixed byte orders.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class FormatTest {

    @Test
    public void templateReplacesPlaceholders() {
        // @X and @Y take the first two arguments; this template does not use the third.
        assertEquals("t3/4z", new TemplateFormatter("t@X/@Yz").format(3, 4, 5));
    }

    @Test
    public void splitKeepsRestInLastPart() {
        assertArrayEquals(new String[] { "a", "b=c" }, Checksum.split("a=b=c", '=', 2));
        // The separator may also be given as a char code, 64 being '@'; the empty text between the
        // two separators stays a part, and a limit above the number of parts changes nothing.
        assertArrayEquals(new String[] { "a", "", "b" }, Checksum.split("a@@b", 64, 5));
    }

    @Test
    public void displayModeFlags() {
        DisplayMode overlay = DisplayMode.TRANSPARENT_OVERLAY;
        // withFlags(0) returns the same instance instead of a copy.
        assertSame(overlay, overlay.withFlags(0));
        // Later flags replace earlier ones, so only 8 appears in toString, and matches ignores
        // flags in both directions.
        DisplayMode flagged = overlay.withFlags(4).withFlags(8);
        assertTrue(flagged.matches(overlay));
        assertTrue(overlay.matches(flagged));
        assertFalse(flagged.matches(DisplayMode.DISPLAY_AS_WIDGET));
        assertFalse(overlay.matches(DisplayMode.NONE));
        assertEquals("#visualisation: TransparentOverlay#Flags: 8", flagged.toString());
    }

    @Test
    public void shapefileHeaderReadsInOrder() {
        ByteBuffer buf = ByteBuffer.allocate(100);
        // The first int is big-endian, and position(24) skips ahead to the length field, which is
        // also big-endian.
        buf.putInt(9994).position(24);
        buf.putInt(5);
        // From here on the buffer writes little-endian: version, shape type, then the four
        // bounding doubles, so the reader must switch byte order at this same offset.
        buf.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(5);
        buf.putDouble(1.5).putDouble(2.5).putDouble(3.5).putDouble(4.5);
        BitReader reader = new BitReader(buf.array());
        ShapefileHeader header = new ShapefileHeader();
        header.readFrom(reader);
        // The stored length 5 is read back doubled, as 10.
        assertEquals(10, header.fileLength);
        assertEquals(1000, header.version);
        assertEquals(5, header.shapeType);
        assertEquals(1.5, header.minX, 0);
        assertEquals(2.5, header.minY, 0);
        assertEquals(3.5, header.maxX, 0);
        assertEquals(4.5, header.maxY, 0);
    }
}
