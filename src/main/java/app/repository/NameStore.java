/*
 * Reads rows of TodayPlanCompletedCardTable: a single row found by its card id, or every row
 * reduced to its card id.
 */
package app.repository;

import app.database.AppDatabase;
import app.todayplan.db.TodayPlanCompletedCardTable;
import com.yahoo.squidb.data.SquidCursor;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Looks up {@link TodayPlanCompletedCardTable} entries.
 */
public final class NameStore {
    public final AppDatabase database;

    public NameStore(AppDatabase database) {
        this.database = database;
    }

    /**
     * The name argument is compared with the card id field.
     */
    public TodayPlanCompletedCardTable findByName(String name) {
        return database.p(TodayPlanCompletedCardTable.class,
                TodayPlanCompletedCardTable.cardIdField.i(name), TodayPlanCompletedCardTable.allFields);
    }

    /**
     * No filter or ordering is set, so every row is read. The cursor is closed in a finally block,
     * and only card ids are kept, in cursor order and with duplicates.
     */
    public List<String> queryAllNames() {
        final md0.b0_2 query = new md0.b0_2(TodayPlanCompletedCardTable.allFields);

        List<TodayPlanCompletedCardTable> entries = new ArrayList<>();
        final SquidCursor cursor = database.K(TodayPlanCompletedCardTable.class, query);
        try {
            while (cursor.moveToNext()) {
                final TodayPlanCompletedCardTable entry = new TodayPlanCompletedCardTable();
                entry.readPropertiesFromCursor(cursor);
                entries.add(entry);
            }
        } finally {
            cursor.close();
        }

        return entries.stream().map(TodayPlanCompletedCardTable::getCardId).collect(Collectors.toList());
    }
}
