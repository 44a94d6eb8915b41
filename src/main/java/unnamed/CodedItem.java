/*
 * Splits the code string into a name array once, then answers lookups by position: a name's code
 * is its index, and isIncluded checks that a code lies inside the array.
 */
package unnamed;

/**
 * Ein Eintrag mit Codes: code nennt die eingeschlossenen Namen, durch '@' getrennt;
 * der Code eines Namens ist seine Stelle darin.
 */
public class CodedItem {

    final String[] names;

    public CodedItem(String code, int parent) {
        // A null or empty code gives no names, so every lookup returns -1.
        this.names = code == null || code.length() == 0 ? new String[0] : Checksum.split(code, '@', Integer.MAX_VALUE);
    }

    /** Der Code von name, sonst der von fallback, sonst -1. */
    int lookupCode(String name, String fallback) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        // The fallback gets one try with a null fallback of its own, so recursion stops there; for
        // example, with names {a,b}, lookupCode("x","b") returns 1.
        return fallback == null ? -1 : lookupCode(fallback, null);
    }

    boolean isIncluded(int code) {
        return code >= 0 && code < names.length;
    }
}
