/*
 * Holds the repository, language selector, challenge store, sync use case and loader together as
 * final fields set once in the constructor. It has no behaviour of its own and checks none of them
 * for null.
 */
package app.dravovio.sync;

import app.language.LanguageSelector;
import app.repository.ChallengeRepository;
import app.dravovio.DravoVioRepository;

public final class DravoVioSyncDependencies {
    public final DravoVioRepository repository;
    public final LanguageSelector languageProvider;
    public final ChallengeRepository store;
    public final SyncDravoVioUseCase syncUseCase;
    public final DravoVioLoader loader;

    public DravoVioSyncDependencies(DravoVioRepository repository,
                                      LanguageSelector languageProvider,
                                      ChallengeRepository store,
                                      SyncDravoVioUseCase syncUseCase,
                                      DravoVioLoader loader) {
        this.repository = repository;
        this.languageProvider = languageProvider;
        this.store = store;
        this.syncUseCase = syncUseCase;
        this.loader = loader;
    }
}
