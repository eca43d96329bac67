package app.usecase;

import app.dailycheck.OneDayProvider;
import app.loader.DataLoader;
import app.repository.AppComponent;
import app.storage.UserStorage;
import app.time.Clock;

import content.ContentRepository;

/**
 * The skill-track sync use case as app.dailycheck.ModuleFactory (case 0) builds it, holding the
 * sources it is built with; no line of the program calls a member of it yet.
 */
public final class DefaultSyncDravoVioUseCase {
    public final UserStorage userStorage;
    public final AppComponent appComponent;
    public final ContentRepository contentRepository;
    public final Clock clock;
    public final OneDayProvider oneDayProvider;
    public final DataLoader dataLoader;

    public DefaultSyncDravoVioUseCase(UserStorage userStorage, AppComponent appComponent,
            ContentRepository contentRepository, Clock clock, OneDayProvider oneDayProvider,
            DataLoader dataLoader) {
        this.userStorage = userStorage;
        this.appComponent = appComponent;
        this.contentRepository = contentRepository;
        this.clock = clock;
        this.oneDayProvider = oneDayProvider;
        this.dataLoader = dataLoader;
    }
}
