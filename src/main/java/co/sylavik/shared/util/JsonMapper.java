package co.sylavik.shared.util;

/**
 * Maps JSON text to objects of a given class and back.
 */
public abstract class JsonMapper {
    /**
     * @throws JSONStructureException when the text does not fit the class
     */
    public abstract <T> T fromJson(String json, Class<T> cls);

    public abstract String toJson(Object value, Class cls);

    public <T> T deserialize(String json, Class<T> cls) {
        return fromJson(json, cls);
    }
}
