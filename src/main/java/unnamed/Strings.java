package unnamed;

/**
 * Texte der Oberfläche.
 */
public class Strings {
    public static final String NO_SCREEN_HOST = "Keine Anzeige vorhanden!";
    // Funktions-Popup
    public static final String busyMessage = "Bitte warten, ein Dialog ist offen.";
    public static final String busyRunMessage = "Die Funktion läuft bereits.";
    public static final String confirmTitle = "Funktion ausführen";
    public static final String confirmPrefix = "Die Funktion";
    public static final String confirmMiddle = "wird ausgeführt mit dem \"Stand";
    public static final String confirmSuffix = "vom";
    public static final String countPrefix = "Offene Einträge der Ebene: ";
    public static final String errorTitle = "Fehler";
    public static final String missingTimestampMessage = "Die Funktion hat keinen Zeitstempel.";
    public static final String noTimestamp = "kein Zeitstempel";
    public static final String pendingMessage = "Die Ebene hat noch offene Einträge (";
    public static final String runLabel = "Ausführen";
    public static final String selectLabel = "Auswählen";
    public static final String timestampLabel = "Zeitstempel";
    public static final String trustLabel = "Die Quelle ist nicht als vertrauenswürdig eingetragen.";
    public static final String waitMessage = "Bitte warten ...";
    public static final String featureTitle = "Funktion";
    public static final String designerTitle = "Designer";
    public static final String checksumLabel = "Prüfsumme";
    public static final String resultLabel = "Ergebnis";
    // Herzfrequenz
    public static final String heartRateTitle = "Herzfrequenz";
    public static final String heartRateDialogText = "Herzfrequenz-Sensoren über Bluetooth suchen und verbinden.";
    public static final String deviceListTitle = "Sensoren suchen";
    public static final String deviceChoiceLabel = "Sensor";
    public static final String statusLabel = "Status";
    public static final String closeLabel = "Schließen";
    public static final String noDeviceText = "Kein Sensor gewählt.";
    public static final String connectingText = "Verbinde mit ";
    public static final String connectFailedText = "Keine Verbindung mit ";
    public static final String connectedText = "Verbunden mit ";
    public static final String disconnectedText = "Getrennt von ";
}
