/*
 * Covers four small helpers: a fixed-size RingBuffer, the text round trip of PropertyMap, ordering
 * by PriorityComparator, and Bounds built from two corner points.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CollectionsTest {

    @Test
    public void ringBufferOverwritesOldestAndPopsNewestFirst() {
        // With capacity 3 the fourth push overwrites e[0], so the pops return e[3], e[2], e[1] and
        // then null once the buffer is empty.
        RingBuffer buffer = new RingBuffer(3);
        BufferEntry[] e = new BufferEntry[4];
        for (int i = 0; i < e.length; i++) {
            e[i] = new BufferEntry() {};
            buffer.push(e[i]);
        }
        assertSame(e[3], buffer.pop());
        assertSame(e[2], buffer.pop());
        assertSame(e[1], buffer.pop());
        assertNull(buffer.pop());
    }

    @Test
    public void propertyMapWritesAndParsesBack() {
        PropertyMap map = new PropertyMap();
        map.putInt("n", 7);
        assertEquals("7", map.getString("n"));
        assertEquals("n=7", map.toString());
        map.putString("k", "v");
        map.put("12", "3");
        assertEquals("3", map.get("12"));

        PropertyMap read = new PropertyMap();
        read.parse(map.toString());
        assertEquals("7", read.get("n"));
        assertEquals("v", read.get("k"));
        // parse stores every value as a string, so "n" holds "7" instead of the int 7, and the
        // maps differ until putInt restores it.
        assertNotEquals(map, read); // the int comes back as text
        read.putInt("n", 7);
        assertEquals(map, read);
    }

    @Test
    public void priorityComparatorOrdersLowFirst() {
        // The extremes are included because a comparator that subtracted priorities would overflow
        // on them; for example MIN_VALUE - 3 wraps to a large positive number.
        int[] priorities = { 3, Integer.MAX_VALUE, Integer.MIN_VALUE, 1 };
        List items = new ArrayList();
        for (int i = 0; i < priorities.length; i++) {
            QueueItem item = new QueueItem();
            item.priority = priorities[i];
            items.add(item);
        }
        Collections.sort(items, new PriorityComparator());
        int[] expected = { Integer.MIN_VALUE, 1, 3, Integer.MAX_VALUE };
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((QueueItem) items.get(i)).priority);
        }
    }

    @Test
    public void boundsOrderedByY() {
        Bounds b = new Bounds();
        // The corners (1,5) and (3,2) are ordered by Y, so (3,2), with the smaller Y, becomes the
        // minimum; width is then 1 - 3 = -2 and height is 5 - 2 = 3.
        b.setBounds(1, 5, 3, 2);
        assertEquals(3, b.minX, 0);
        assertEquals(2, b.minY, 0);
        assertEquals(-2, b.width, 0);
        assertEquals(3, b.height, 0);
    }
}
