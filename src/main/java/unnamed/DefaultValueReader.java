package unnamed;

/**
 * Reads a value directly from the container
 */
class DefaultValueReader implements ValueReader
{
    @Override
    public Object readField(Codec codec, MapNode container, String name, Class expectedType)
    {
        // Returns the stored object without checking or converting it to expectedType.
        return container.get(name);
    }

    @Override
    public Object readElement(Codec codec, ListNode container, int index, Class expectedType)
    {
        return container.get(index);
    }
}
