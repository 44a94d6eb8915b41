package unnamed;

/**
 * The RingBuffer represents a buffer of BufferEntry objects, which
 * override each other, if the buffer is full.
 */
public class RingBuffer {
    
    private BufferEntry[] items;
    private int count;


    /** The current head. */
    private int head;

    /**
     * @param size the maximum capacity of the buffer
     */
    public RingBuffer(int size) {
        items = new BufferEntry[size];
        clear();
    }

    /**
     * Sets all elements to null and resets the buffer
     */
    public void clear() {
        for (int i = 0; i < items.length; i++)
            items[i] = null;
        count = 0;
        // head -1 marks an empty buffer; push moves it to 0 first.
        head = -1;
    }
    
    /**
     * Appends an item, overwriting the oldest one if the buffer is full.
     */
    public void push(BufferEntry item) {
        // With size 3, pushing a, b, c, d puts d over a at index 0, and count stays 3.
        head = (head + 1) % items.length;
        items[head] = item;
        count++;
        if (count > items.length) {
            count = items.length;
        }
    }
    
    /**
     * Pops the last added item.
     * 
     * @return the last added item, or null if the buffer is empty
     */
    public BufferEntry pop() {
        // nothing to do
        if (count <= 0)
            return null;
        
        BufferEntry ret = items[head];
        head--;
        count--;

        // While items remain, popping from index 0 wraps head to the last slot. After the last pop
        // head stays -1, as after clear. In the example, pop returns d, then c.
        if (head < 0 && count > 0)
            head += items.length;

        return ret;
    }

}
