/*
 * Converts objects to strings and back; either direction may throw any exception.
 */
package app.codec;

public interface Serializer {
    String serialize(Object arg) throws Exception;

    Object deserialize(String arg) throws Exception;
}
