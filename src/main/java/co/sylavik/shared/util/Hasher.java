package co.sylavik.shared.util;

/**
 * Turns bytes into a hash string, such as the key derived from the user id.
 */
public interface Hasher {
    String hash(byte[] bytes);
}
