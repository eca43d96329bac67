// Stand-in for SquiDB's SquidCursor (see j_2, its shipped-build name, which does the work).
package com.yahoo.squidb.data;

import android.database.Cursor;

public class SquidCursor<T> extends j_2<T> {
    public SquidCursor(Cursor cursor) {
        super(cursor);
    }
}
