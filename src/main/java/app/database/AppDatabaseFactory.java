/*
 * Declares one method that builds an AppDatabase for a given database name.
 */
package app.database;

public interface AppDatabaseFactory {
    AppDatabase createDatabase(String databaseName);
}
