package co.sylavik.shared.storage;

/**
 * Writing or reading a file of the app's storage failed.
 */
public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }

    public StorageException(Throwable cause) {
        super(cause);
    }
}
