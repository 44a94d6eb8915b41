/*
 * Reports the state of the receiver through flags and switches GPS on or off.
 */
package unnamed;

/**
 * Zustand des GPS-Empfängers.
 */
public interface GpsControl {

    boolean isEnabled();

    boolean isReady();

    boolean hasError();

    boolean hasCompass();

    boolean isGpsEnabled(boolean fast);

    boolean setGpsEnabled(boolean enabled);
}
