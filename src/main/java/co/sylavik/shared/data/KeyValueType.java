package co.sylavik.shared.data;

/**
 * The type of a value kept as text in the key-value table; the order is the one the loader reads.
 */
public enum KeyValueType {
    INTEGER,
    LONG,
    FLOAT,
    STRING,
    BOOLEAN
}
