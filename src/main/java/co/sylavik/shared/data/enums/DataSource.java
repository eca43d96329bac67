package co.sylavik.shared.data.enums;

/**
 * Where an item came from: made on this device, or from the backend.
 */
public enum DataSource {
    LOCAL,
    REMOTE
}
