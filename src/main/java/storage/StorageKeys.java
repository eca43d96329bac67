package storage;

/**
 * Builds the key-value storage key of an owner's entry: the owner's name and the key, joined by a
 * dot.
 */
public final class StorageKeys {
    private StorageKeys() {
    }

    public static String join(String owner, String key) {
        return owner + "." + key;
    }
}
