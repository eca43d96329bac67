/*
 * Keeps PendingNotification entries as SuperPowerTable rows matched by key and exact time, with a
 * processed flag. update writes a new row only when no unprocessed row exists for that key and
 * time. insert sets the flag on an existing row, and delete finds the row again and targets it by
 * row id. Since hasEntryOn treats a processed row as absent, update can add a second row with the
 * same key and time after insert has flagged the first.
 */
package app.repository;

import app.database.AppDatabase;
import app.task.Task2;
import app.time.Clock;
import app.work.tasks.MultiTask;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.data.SuperPowerTable;
import co.sylavik.shared.data.enums.DataSource;

import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;

public final class NotificationStore implements ValueStore {

    public final AppDatabase database;
    public final Clock clock;

    public NotificationStore(AppDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
    }

    @Override
    public Task2<List<PendingNotification>> observeAll() {
        return Task2.call(new MultiTask(this, 5));
    }

    /**
     * Takes time before key, the reverse of hasEntryOn's argument order.
     */
    public SuperPowerTable findByKeyAndTime(long time, String key) {
        md0.m_2 byKeyAndTime = SuperPowerTable.keyProperty.i(key).c(SuperPowerTable.timeProperty.i(time));
        return database.p(SuperPowerTable.class,
                byKeyAndTime,
                SuperPowerTable.columns);
    }

    @Override
    public boolean hasEntryOn(String key, DateTime dateTime) {
        // The match uses the exact millisecond of dateTime, so any other instant on the same day
        // does not count.
        SuperPowerTable entry = findByKeyAndTime(dateTime.getMillis(), key);
        return entry != null &&
                !entry.get(SuperPowerTable.processedProperty);
    }

    @Override
    public void insert(PendingNotification entry) {
        SuperPowerTable result = findByKeyAndTime(entry.timestamp, entry.key);
        if (result != null) {
            result.set(SuperPowerTable.processedProperty, Boolean.TRUE);
            database.J(result, 0);
        }
    }

    @Override
    public void update(PendingNotification entry) {
        if (hasEntryOn(entry.key, new DateTime(entry.timestamp))) {
            return;
        }
        SuperPowerTable result = new SuperPowerTable();
        result.set(SuperPowerTable.keyProperty, entry.key);
        Optional<String> optionalDriver = entry.data;
        // An empty data Optional leaves the data column unset.
        if (optionalDriver.isPresent()) {
            String data = optionalDriver.get();
            result.set(SuperPowerTable.dataProperty, data);
        }
        Long timestamp = entry.timestamp;
        result.set(SuperPowerTable.timeProperty, timestamp);
        // Every row written here records REMOTE as its source, so the null branch below never
        // applies.
        DataSource source = DataSource.REMOTE;
        String sourceName = source == null ? null : source.name();
        result.set(SuperPowerTable.sourceProperty, sourceName);
        database.J(result, 0);
    }

    @Override
    public void delete(PendingNotification entry) {
        SuperPowerTable result = findByKeyAndTime(entry.timestamp, entry.key);
        // Without a matching row the call does nothing.
        if (result != null) {
            database.m(SuperPowerTable.class, SuperPowerTable.rowIdProperty.i(
                    result.getRowId()));
        }
    }
}
