/*
 * Holds a single Serializer in a mutable static field, alongside a small type that pairs a value
 * with a string key.
 */
package app.codec;

public final class SerializerHolder {
    public static final class KeyedValue<T> {
        public final T value;
        public final String key;

        public KeyedValue(T value, String key) {
            this.value = value;
            this.key = key;
        }
    }

    public static Serializer serializer;
}
