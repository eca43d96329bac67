// Stand-in for the shipped build's obfuscated name of SquiDB's TableModel: a model stored in a table,
// with its row id.
package com.yahoo.squidb.data;

import md0.a0_2;

public abstract class l_2 extends AbstractModel {
    public static final long NO_ID = 0;
    public static final String DEFAULT_ID_COLUMN = "_id";

    private long rowId = NO_ID;

    public long getRowId() {
        return rowId;
    }

    public l_2 setRowId(long rowId) {
        this.rowId = rowId;
        return this;
    }

    public long getId() {
        return getRowId();
    }

    public boolean isSaved() {
        return getRowId() != NO_ID;
    }

    /** The column that holds the row id. */
    public abstract a0_2<?> getRowIdProperty();

    @Override
    public void readPropertiesFromCursor(android.database.Cursor cursor) {
        super.readPropertiesFromCursor(cursor);
        String idColumn = getRowIdProperty().f();
        int index = cursor.getColumnIndex(idColumn);
        if (index < 0) {
            index = cursor.getColumnIndex("rowid");
        }
        if (index >= 0 && !cursor.isNull(index) && cursor.getType(index) == android.database.Cursor.FIELD_TYPE_INTEGER) {
            rowId = cursor.getLong(index);
        }
    }
}
