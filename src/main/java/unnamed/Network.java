/*
 * Loads entry names from an XML document, adding the value of every element that has a name
 * attribute, in document order. loadOffline reads network.xml from the app directory, and
 * loadOnline reads the address stored under Strings.settingKey. Both go through load, which clears
 * earlier names first and always closes the stream. abort may come from another thread; it stops
 * parsing at the next start tag, and load then throws AbortException.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Die Daten des Netzes: ein XML-Dokument, dessen Elemente mit Attribut "name" die Einträge sind.
 * Offline aus der Datei network.xml der Anwendung, online von der Adresse in der Einstellung.
 */
public class Network {

    public static Network current = new Network();

    final Vector names = new Vector();
    /**
     * volatile, so an abort from another thread is seen by the parsing thread.
     */
    volatile boolean aborted;

    public void loadOffline() throws IOException, ParserConfigurationException, SAXException, AbortException {
        load(new FileInputStream(App.getInstance().getPath("network.xml")));
    }

    public void loadOnline() throws IOException, ParserConfigurationException, SAXException, AbortException {
        String url = AppSettings.instance.get(Strings.settingKey);
        // A missing or empty address clears the names and returns without error, leaving the state
        // at 0.
        if (url == null || url.length() == 0) {
            // Ohne Adresse bleibt das Netz leer; LoadTask öffnet dann die Einstellungen.
            names.removeAllElements();
            return;
        }
        load(new URL(url).openStream());
    }

    void load(InputStream in) throws IOException, ParserConfigurationException, SAXException, AbortException {
        names.removeAllElements();
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startElement(String uri, String local, String qName, Attributes a) throws SAXException {
                    // Checked per element, so an abort takes effect at the next start tag and not
                    // in the middle of text.
                    if (aborted) {
                        throw new SAXException(Strings.loadAborted);
                    }
                    if (a.getValue("name") != null) {
                        names.addElement(a.getValue("name"));
                    }
                }
            });
        } catch (SAXException e) {
            // Any SAX failure after abort is reported as AbortException; other parse errors pass
            // through unchanged.
            if (aborted) {
                throw new AbortException(Strings.loadAborted);
            }
            throw e;
        } finally {
            in.close();
        }
    }

    /** Bricht das Laden beim nächsten Element ab. */
    public void abort() {
        // The flag is never cleared here, so later loads on this instance also stop at their first
        // element.
        aborted = true;
    }

    /** 0, wenn das Netz keine Einträge hat, sonst ihre Zahl. */
    public int getState() {
        // Three named elements give 3, and an empty or failed load gives 0.
        return names.size();
    }
}
