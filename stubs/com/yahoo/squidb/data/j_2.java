// Stand-in for the shipped build's obfuscated name of SquiDB's SquidCursor: a cursor over query rows
// that reads values by property (get, under its shipped name a).
package com.yahoo.squidb.data;

import android.database.Cursor;
import android.database.CursorWrapper;

import md0.a0_2;

public class j_2<T> extends CursorWrapper {
    public j_2(Cursor cursor) {
        super(cursor);
    }

    /** The shipped name of get. */
    public <V> V a(a0_2<V> property) {
        return get(property);
    }

    @SuppressWarnings("unchecked")
    public <V> V get(a0_2<V> property) {
        int index = getColumnIndexOrThrow(property.f());
        if (isNull(index)) {
            return null;
        }
        Object value;
        switch (getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER:
                value = getLong(index);
                break;
            case Cursor.FIELD_TYPE_FLOAT:
                value = getDouble(index);
                break;
            default:
                value = getString(index);
                break;
        }
        return (V) a_2.convert(property, value);
    }
}
