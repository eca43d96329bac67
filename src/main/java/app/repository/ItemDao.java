/*
 * EntityStore for RingtoneTable rows kept in AppDatabase, with uid-based lookup, saving and an
 * updatedAt query, plus two extra reads: every row as a list, and one row matched on its path.
 */
package app.repository;

import app.database.AppDatabase;
import co.sylavik.shared.data.RingtoneTable;
import co.sylavik.shared.util.CollectionUtils;

import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ItemDao implements EntityStore {
    public final AppDatabase database;

    public ItemDao(AppDatabase database) {
        this.database = database;
    }

    @Override
    public final int indexOf(String uid) {
        md0.c_2 condition = RingtoneTable.uid.i(uid);
        return database.m(RingtoneTable.class, condition);
    }

    @Override
    public final boolean isStored(Syncable syncable) {
        AppDatabase appDatabase = database;
        // Any Syncable other than a RingtoneTable throws ClassCastException here.
        RingtoneTable ringtoneTable = (RingtoneTable) syncable;
        return appDatabase.J(ringtoneTable, 0);
    }

    @Override
    public final long count() {
        SquidDatabase db = database;
        // When database.h for the table is not above zero the method returns -1 without querying;
        // otherwise it selects only updatedAt, applies updatedAt.h() to the query and returns what
        // database.S yields.
        if (db.h(RingtoneTable.class, null) > 0) {
            md0.p_2[] cols = new md0.p_2[1];
            md0.p_2 updatedAt = RingtoneTable.updatedAt;
            cols[0] = updatedAt;
            md0.b0_2 qb = new md0.b0_2(cols);
            qb.j(updatedAt.h());
            qb.e(RingtoneTable.table);
            return db.S(qb);
        } else {
            return -1;
        }
    }

    @Override
    public final Syncable find(String uid) {
        md0.c_2 cc = RingtoneTable.uid.i(uid);
        md0.a0_2[] columns = RingtoneTable.columns;
        return (Syncable) database.p(RingtoneTable.class, cc, columns);
    }

    public final List<RingtoneTable> findAll() {
        List<RingtoneTable> items = new ArrayList<>();
        md0.a0_2[] cols = RingtoneTable.columns;
        md0.b0_2 qb = new md0.b0_2(cols);
        com.yahoo.squidb.data.j_2 results = database.K(RingtoneTable.class, qb);
        try {
            while (results.moveToNext()) {
                // A new RingtoneTable per row keeps the list entries separate; no rows gives an
                // empty list, and the cursor is closed even if reading fails.
                RingtoneTable item = new RingtoneTable();
                item.readPropertiesFromCursor(results);
                items.add(item);
            }
            return items;
        } finally {
            results.close();
        }
    }

    public final RingtoneTable findBySuffix(String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append("%");
        sb.append(CollectionUtils.fileName(suffix));
        md0.a0_2.g_2 prop = RingtoneTable.path;
        // getClass() here only null-checks the path property.
        prop.getClass();
        String value = sb.toString();
        md0.v_2 c = new md0.v_2(prop, value);
        md0.a0_2[] columns = RingtoneTable.columns;
        return database.p(RingtoneTable.class, c, columns);
    }
}
