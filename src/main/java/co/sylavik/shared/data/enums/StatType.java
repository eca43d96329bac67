package co.sylavik.shared.data.enums;

/**
 * How a stat row is keyed: one row a day, one a month, or a single row. Rows store the name.
 */
public enum StatType {
    DAILY,
    MONTHLY,
    UNIQUE
}
