package app.repository;

import app.database.AppDatabase;

/**
 * The content store RitualDetailPresenter takes from its AppComponent (contentRepository()), kept
 * in the same database as the rituals. No line of the program reads from it yet.
 */
public final class ContentRepository {
    public final AppDatabase database;

    public ContentRepository(AppDatabase database) {
        this.database = database;
    }
}
