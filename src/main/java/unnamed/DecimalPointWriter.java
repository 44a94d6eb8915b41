/*
 * Writes each value as its toString text with every comma turned into a period, so a value
 * printing as "3,5" is stored as the string "3.5".
 */
package unnamed;

/**
 * Writes values with '.' as the decimal separator.
 */
class DecimalPointWriter implements ValueWriter
{
    @Override
    public void writeField(ObjectSerializer codec, String key, Object value, JsonMap destination)
    {
        destination.put(key, value.toString().replace(',', '.'));
    }

    @Override
    public void writeElement(ObjectSerializer codec, Object value, JsonList destination)
    {
        destination.add(value.toString().replace(',', '.'));
    }
}
