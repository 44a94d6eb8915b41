/*
 * Reads values straight from a JSON map by name or a JSON list by index, ignoring the codec and
 * expected type and converting nothing.
 */
package unnamed;

/**
 * Reads a value directly from the container
 */
class DefaultValueReader implements ValueReader
{
    @Override
    public Object readField(ObjectSerializer codec, JsonMap container, String name, Class expectedType)
    {
        return container.get(name);
    }

    @Override
    public Object readElement(ObjectSerializer codec, JsonList container, int index, Class expectedType)
    {
        return container.get(index);
    }
}
