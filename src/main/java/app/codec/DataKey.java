/*
 * A column definition over a g0_2 source, fixed to the column name "data".
 */
package app.codec;

import md0.g0_2;
import md0.EntryColumns;

public final class DataKey<T> extends EntryColumns.ColumnDefinition {

    public DataKey(g0_2 source) {
        super(source, "data");
    }
}
