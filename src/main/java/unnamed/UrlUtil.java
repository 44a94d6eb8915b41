/*
 * Resolves relative links with java.net.URL; with no base, or when either address is malformed,
 * the link is returned unchanged.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Hilfen für Adressen.
 */
public class UrlUtil {

    /** Löst eine relative Adresse gegen die Basisadresse auf. */
    public static String resolve(String base, String link) {
        try {
            return base == null ? link : new URL(new URL(base), link).toString();
        } catch (MalformedURLException e) {
            return link;
        }
    }
}
