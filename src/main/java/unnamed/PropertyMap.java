package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * A map of named property values, maintained in a {@link java.util.HashMap}.
 */
public final class PropertyMap implements PropertySource {
    private HashMap map;
    
    public PropertyMap() {
        super();
        this.map = new HashMap(8);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PropertyMap))
            return false;
        PropertyMap omap = (PropertyMap) obj;
        // Equality and hashCode both delegate to the HashMap, so maps with equal contents are
        // equal. Byte arrays compare by identity, so equal bytes in different arrays do not match.
        return this.map.equals(omap.map);
    }
    
    @Override
    public int hashCode() {
        return map.hashCode();
    }

    public void putString(String key, String value) {
        map.put(key, value);
    }
    
    public void putInt(String key, int value) {
        // Numbers are stored boxed, and getString returns their decimal text.
        map.put(key, new Integer(value));
    }
    
    public void putLong(String key, long value) {
        map.put(key, new Long(value));
    }
    
    public void putDouble(String key, double value) {
        map.put(key, new Double(value));
    }

    /** Auch null wird gehalten (als NULL in die Datenbank); toString lässt es aus. */
    public void put(String key, Object value) {
        map.put(key, value);
    }

    public Object get(String key) {
        return getValue(key);
    }

    /**
     * Reads back what toString writes: "k=v" pairs separated by spaces. A part without "=" belongs
     * to the value before it, so values keep their spaces.
     */
    public void parse(String text) {
        String[] pairs = Checksum.split(text, ' ', Integer.MAX_VALUE);
        String key = null;
        for (int i = 0; i < pairs.length; i++) {
            String[] kv = Checksum.split(pairs[i], '=', 2);
            if (kv.length == 2) {
                key = kv[0];
                map.put(key, kv[1]);
            } else if (key != null) {
                map.put(key, map.get(key) + " " + pairs[i]);
            }
        }
    }

    public void putBytes(String key, byte[] value) {
        map.put(key, value);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Object getValue(String key) {
        return map.get(key);
    }

    public String getString(String key) {
        Object v = map.get(key);
        // A missing key gives null. A byte array gives its default Object text, not its content.
        return v != null ? v.toString() : null;
    }

    @Override
    public Set keys() {
        // This is the HashMap's live key view, so removals through it change this map.
        return map.keySet();
    }

    /**
     * Provide a readable output of the property map 
     * (for debugging reasons, not the fastest implementation)
     */
    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder();

        // The order follows HashMap iteration and is not fixed.
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
            String key = (String) iter.next();
            String value = getString(key);
            if (value == null) continue;
            if (ret.length() > 0) ret.append(" ");
            ret.append(key + "=" + value);
        }

        return ret.toString();
    }
}
