/*
 * Holds one AppDatabase reference, set once at construction and never changed.
 */
package app.repository;

import app.database.AppDatabase;

public final class RepositoryDependencies {
    public final AppDatabase database;

    public RepositoryDependencies(AppDatabase database) {
        this.database = database;
    }
}
