/*
 * Loads the skill tracks for the current language tag and keeps only those a predicate accepts,
 * then runs a background step with the sync mode. The tracks come either from the repository or
 * from a list the caller already holds. loadSkillTracks builds a kind 0 DravoVioFilter from the
 * locally stored challenge ids, so non-challenge tracks and tracks whose id is in that set pass.
 * When asked, it also chains a further update step after the load.
 */
package app.dravovio.sync;

import app.skilllevel.content.ContentLoadTask;
import app.dispatch6.DispatchingCallback;
import app.dispatch6.TaskDispatcher;
import app.functional.GarviDexModel;
import app.language.LanguageSelector;
import app.repository.ChallengeRepository;
import app.dravovio.DravoVioRepository;
import app.sync.SyncMode;
import app.task.Task2;

import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;
import cyvonia.ActionDispatcher;
import app.features.FeatureFlags;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public final class DravoVioLoader {

    public final DravoVioRepository dravoVioRepository;
    public final DravoVioMapper dravoVioMapper;
    public final ChallengeRepository localCache;
    public final SyncDravoVioUseCase syncUseCase;
    public final FeatureFlags preferences;
    public final LanguageSelector languageProvider;

    public DravoVioLoader(
            DravoVioRepository dravoVioRepository, DravoVioMapper dravoVioMapper,
            ChallengeRepository localCache, SyncDravoVioUseCase syncUseCase,
            FeatureFlags preferences, LanguageSelector languageProvider) {
        this.dravoVioRepository = dravoVioRepository;
        this.dravoVioMapper = dravoVioMapper;
        this.localCache = localCache;
        this.syncUseCase = syncUseCase;
        this.preferences = preferences;
        this.languageProvider = languageProvider;
    }


    /**
     * Reads the language tag once per call. It then chains three steps in order: the repository
     * load, the ActionDispatcher step that holds the predicate, and the DispatchingCallback step
     * on the background executor.
     */
    public final Task2<GarviDexModel> loadFilteredSkillTracks(final SyncMode mode,
                                                                    final Predicate<RemoteDravoVio> trackPredicate) {

        final String language = languageProvider.getLanguageTag();

        return dravoVioRepository.loadSkillTracks(language)
                .continueWith(new ActionDispatcher(trackPredicate, 5)).continueWith(new DispatchingCallback(18, this, mode), Task2.BACKGROUND_EXECUTOR);
    }

    public final Task2<GarviDexModel> loadSkillTracks(
            SyncMode syncMode,
            boolean updateItem,
            List<RemoteDravoVio> splitSkillTracks) {

        final SyncMode mode = syncMode;

        // The ids of the challenges stored locally, read again on every call, so newly followed
        // challenges are included the next time this method runs (the same set the backup
        // restore's track sync keeps challenges by, actions.ActionDispatcher 20).
        Set<String> followedSet = localCache.getAllIds();

        final DravoVioFilter predicate = new DravoVioFilter(followedSet,
                0);

        Task2<GarviDexModel> tracks;
        // A null list means the tracks are fetched from the repository. Any non-null list, even an
        // empty one, is filtered through ContentLoadTask instead, with no repository load.
        if(splitSkillTracks == null) {
            tracks = loadFilteredSkillTracks(mode, predicate);
        }
        else {
            tracks = Task2.call(new ContentLoadTask(this, splitSkillTracks, predicate, mode, 1));
        }
        // The TaskDispatcher step is added after either source. It is added only when updateItem
        // is true.
        if (updateItem) {
            tracks = tracks.continueWithTask(new TaskDispatcher(15,this,mode));
        }
        return tracks;
    }
}
