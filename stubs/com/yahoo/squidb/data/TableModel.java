// Stand-in for SquiDB's TableModel (see l_2, its shipped-build name, which does the work).
package com.yahoo.squidb.data;

public abstract class TableModel extends l_2 {
    @Override
    public TableModel setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    /** The row id; a model that is not saved yet has none. */
    public long getRowIdValue() {
        return getRowId();
    }
}
