/*
 * Mutable holder with two public fields and no checks or logic.
 */
package unnamed;

/**
 * Stand einer vorhandenen Datei für das Fortsetzen eines Downloads: head sind ihre letzten Bytes,
 * length die Stelle, an der head beginnt (dort setzt die Anfrage an).
 */
public class FileState {
	public byte[] head;
	public long length;
}
