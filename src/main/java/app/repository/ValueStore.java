package app.repository;

import app.task.Task2;

import co.sylavik.shared.data.PendingNotification;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Persistence operations for pending notifications.
 */
public interface ValueStore {

    /**
     * @param entity the database entity to insert
     */
    void insert(PendingNotification entity);

    /**
     * @param entity the database entity to update
     */
    void update(PendingNotification entity);

    /**
     * @param entity the database entity to delete
     */
    void delete(PendingNotification entity);

    /**
     * Whether there is an entry with the given message identifier on the given date.
     *
     * @param messageId the id of the message
     * @param date the date to check
     */
    boolean hasEntryOn(String messageId, DateTime date);

    /**
     * @return all the pending notifications
     */
    Task2<List<PendingNotification>> observeAll();
}
