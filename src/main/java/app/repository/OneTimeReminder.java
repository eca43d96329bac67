package app.repository;

/**
 * Tells the content group a content class is stored under (ContentTableNames).
 */
public interface OneTimeReminder {
    <T extends Syncable> String getTableName(Class<T> table, String reason);
}
