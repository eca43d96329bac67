package app.codec;

import schema.ColumnSource;
import md0.EntryColumns;

/**
 * Every DataKey maps to the column named "data", whatever source it is given.
 */
public final class DataKey<T> extends EntryColumns.ColumnDefinition {

    public DataKey(ColumnSource source) {
        super(source, "data");
    }
}
