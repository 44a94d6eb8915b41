/*
 * An immutable pair of name and address for one found device, stored exactly as passed.
 */
package unnamed;

/**
 * Ein gefundenes Bluetooth-Gerät: Name und Adresse.
 */
public class DeviceInfo {

    public final String name;
    public final String address;

    public DeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
