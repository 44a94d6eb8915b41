package unnamed;

import java.util.Vector;

/**
 * Hilfsfunktionen fuer Texte.
 */
public class Checksum {

    /**
     * Zerlegt text am Trennzeichen in hoechstens maxParts Teile; der letzte Teil behaelt den Rest.
     * Leere Teile bleiben erhalten, z.B. "a@@b" gibt "a", "", "b".
     */
    public static String[] split(String text, int separator, int maxParts) {
        Vector parts = new Vector();
        int start = 0;
        int pos;
        while (parts.size() < maxParts - 1 && (pos = text.indexOf(separator, start)) >= 0) {
            parts.addElement(text.substring(start, pos));
            start = pos + 1;
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * Ob die ersten length Bytes von a und b gleich sind.
     */
    public static boolean matches(byte[] a, byte[] b, int length) {
        if (a == null || b == null || a.length < length || b.length < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /** Die CRC32-Prüfsumme der Daten als Hex-Text. */
    public static String of(byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        return Long.toHexString(crc.getValue());
    }

    /** head und ein leerer Text vor den Paaren von pairs. */
    public static String[] combine(String head, String[] pairs) {
        String[] result = new String[pairs.length + 2];
        result[0] = head;
        result[1] = "";
        System.arraycopy(pairs, 0, result, 2, pairs.length);
        return result;
    }
}
