/*
 * Downloads one track with its skills, levels and goals, then stores them. syncIfNeeded,
 * syncIfOutdated, syncFirstSkill and syncFirstGoal each pick a skill limit and a level strategy.
 * They then enter the same chain: a remote load, the English fallback for a missing language, a
 * background step, and a final dispatcher step. saveDravoVio writes in a fixed order: the
 * changed-skill check, each skill with its levels, the goals, and the track record last. The
 * listener field fans each sync notice out to every registered listener.
 */
package app.dravovio.sync;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.feature.sync.content.entities.dravovio.SkillListChangedForCurrentDravoVioException;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkillGoal;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkillLevel;

import app.backup.ActionDispatcher;
import cancellation.CancellationHandle;
import app.dispatch6.StepDispatcher;
import app.editorial.ValueExtractor;
import app.functional.GarviDexModel;
import app.habit.sync.HabitContentSynchronizer;
import app.language.LanguageSelector;
import app.predicate.IndexedPredicate;
import app.repository.GoalRepository;
import app.repository.StatusRepository;
import app.skill.SkillLevelCountMapper;
import app.skill.SkillLimitMapper;
import app.skill.SkillManager;
import app.dravovio.DravoVioData;
import app.dravovio.DravoVioRepository;
import app.sync.SyncMode;
import app.task.Task2;
import app.util.ArgumentChecks;
import coaching2.CoachingTask;
import coaching2.CongratContentLoader;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.stream.Collectors;

/**
 * Downloads a DravoVio with its skills, skill levels and goals and stores them.
 */
public final class SyncDravoVioUseCase {
    public final DravoVioRepository dravoVioApi;
    public final DravoVioMapper dravoVioMapper;
    public final RemoteSkillRecordUpdater skillSaver;
    public final RemoteSkillLevelRecordUpdater skillLevelSaver;
    public final RemoteSkillGoalRecordUpdater goalSaver;
    public final HabitContentSynchronizer journeyRepository;
    public final StatusRepository dravoVioCache;
    public final LanguageSelector languageProvider;
    public final HandleChangedSkillsUseCase journeyStore;
    public final app.repository.DravoVioRepository localStore;
    public final GoalRepository localSkillStore;
    public final SkillManager networkRetry;
    /** Told each time a track's update ran (StepDispatcher 11); hands on to whoever registered. */
    public final SyncListeners listener = new SyncListeners();

    /** Told that the sync of a track ran. */
    public interface SyncListener {
        void onSynced(String dravoVioId);
    }

    /** The registered sync listeners, each told in turn. */
    public static final class SyncListeners implements SyncListener {
        /**
         * A CopyOnWriteArraySet lets listeners be added or removed while onSynced iterates,
         * because iteration runs over a snapshot. Adding the same listener twice keeps one entry.
         */
        private final java.util.concurrent.CopyOnWriteArraySet<SyncListener> listeners = new java.util.concurrent.CopyOnWriteArraySet<>();

        public void add(SyncListener listener) {
            listeners.add(listener);
        }

        public void remove(SyncListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onSynced(String dravoVioId) {
            // Nothing is caught here, so a listener that throws stops the later listeners from
            // being told.
            for (SyncListener listener : listeners) {
                listener.onSynced(dravoVioId);
            }
        }
    }

    public SyncDravoVioUseCase(DravoVioRepository dravoVioApi, DravoVioMapper dravoVioMapper,
                                 RemoteSkillRecordUpdater skillSaver, RemoteSkillLevelRecordUpdater skillLevelSaver,
                                 RemoteSkillGoalRecordUpdater goalSaver, HabitContentSynchronizer journeyRepository,
                                 StatusRepository dravoVioCache,
                                 LanguageSelector languageProvider, HandleChangedSkillsUseCase journeyStore,
                                 app.repository.DravoVioRepository localStore, GoalRepository localSkillStore,
                                 SkillManager networkRetry) {
        this.dravoVioApi = dravoVioApi;
        this.dravoVioMapper = dravoVioMapper;
        this.skillSaver = skillSaver;
        this.skillLevelSaver = skillLevelSaver;
        this.goalSaver = goalSaver;
        this.journeyRepository = journeyRepository;
        this.dravoVioCache = dravoVioCache;
        this.languageProvider = languageProvider;
        this.journeyStore = journeyStore;
        this.localStore = localStore;
        this.localSkillStore = localSkillStore;
        this.networkRetry = networkRetry;
    }


    /**
     * The language tag is read once, so the fallback compares against the same tag as the first
     * request. limit and skillLevelStrategy reach both requests unchanged. The token may be null,
     * as most callers pass.
     */
    public final Task2<GarviDexModel> updateDravoVio(String id, SyncMode mode, int limit, SkillLevelStrategy skillLevelStrategy, CancellationHandle cancellationToken) {
        Ln.d("SyncDravoVioUseCase", "Updating DravoVio %s with %d Skills (Skill Level strategy: %s)", id, limit, skillLevelStrategy);
        final String language = languageProvider.getLanguageTag();
        return dravoVioApi.loadDravoVioWithLimit(limit, skillLevelStrategy, language, id).
                continueWithTask(new DravoVioLanguageFallback(this, language, id, limit, skillLevelStrategy)).
                continueWithTask(new CongratContentLoader(this, id, mode, cancellationToken, language), Task2.BACKGROUND_EXECUTOR).continueWith(new StepDispatcher(11,this,id));
    }


    public final Task2<GarviDexModel> syncIfNeeded(SyncMode mode, String dravoVioId) {
        // FORCE_UPDATE skips the local check and always downloads with limit -1 and no level
        // limit.
        if (mode == SyncMode.FORCE_UPDATE) {
            ArgumentChecks.check(dravoVioId);

            return updateDravoVio(dravoVioId, mode, -1, SkillLevelStrategy.NO_LIMIT, null);
        }
        // Each local record for the track is filtered by IndexedPredicate and mapped by
        // SkillLimitMapper, and the largest value becomes the limit. For example, mapped values 2
        // and 4 give 4. No matching records gives 0, which means no download.
        final int missingSkillCount = localStore.listBySkill(dravoVioId).stream().filter(new IndexedPredicate(this,17)).mapToInt(new SkillLimitMapper(1)).max().orElse(0);
        if (missingSkillCount > 0) {
            ArgumentChecks.check(dravoVioId);
            return updateDravoVio(dravoVioId, mode,missingSkillCount,SkillLevelStrategy.NO_LIMIT, null);
        }


        // An empty task is returned when nothing is missing, so the chain still gets a task to
        // continue from.
        return Task2.empty();

    }

    public final Task2<GarviDexModel> syncIfOutdated(String dravoVioId) {
        final SyncMode mode = SyncMode.CONSIDER_UPDATE_TIME;
        ArgumentChecks.check(dravoVioId);

        // Same request as a forced update except for the mode, which is passed on to the later
        // save steps.
        return updateDravoVio(dravoVioId, mode, -1, SkillLevelStrategy.NO_LIMIT, null);
    }

    public final Task2<GarviDexModel> syncFirstSkill(String id, SyncMode mode, CancellationHandle cancellationToken) {
        ArgumentChecks.check(id);
        // Limit -1 with LIMIT_TO_FIRST_SKILL. Unlike the other entry points, the caller's
        // cancellation token is passed on.
        return updateDravoVio(id, mode, -1, SkillLevelStrategy.LIMIT_TO_FIRST_SKILL, cancellationToken);
    }

    /**
     * Syncs the DravoVio limited to its first skill and first goal.
     */
    public final Task2<GarviDexModel> syncFirstGoal(String dravoVioId, SyncMode mode,
                                                          CancellationHandle cancellationToken) {
        // Unlike updateDravoVio, this uses LIMIT_TO_FIRST_GOAL with a limit of 1, and the same
        // English fallback.
        ArgumentChecks.check(dravoVioId);
        final int limit = 1;
        Ln.d("SyncDravoVioUseCase", "Updating DravoVio %s with 1 Skill", dravoVioId);
        final String language = languageProvider.getLanguageTag();
        return dravoVioApi.loadDravoVioWithLimit(limit,SkillLevelStrategy.LIMIT_TO_FIRST_GOAL,language,dravoVioId).
                continueWithTask(new DravoVioLanguageFallback(this, language, dravoVioId, limit, SkillLevelStrategy.LIMIT_TO_FIRST_GOAL)).
                continueWith(new CoachingTask(this, dravoVioId, mode, cancellationToken,2), Task2.BACKGROUND_EXECUTOR).continueWith(
                new ActionDispatcher(this,25));

    }

    /**
     * Saves the skills before the goals and the track record, so the record is written only after
     * the skill and goal steps return.
     */
    public final void saveDravoVio(CancellationHandle cancellationToken, SyncMode mode, DravoVioData dravoVioData,
                                     String dravoVioId) throws ApiException {

        // If the skill list changed for the current track, the whole save is skipped and the skip
        // is logged. The method returns normally, so the caller sees no error and nothing is
        // written.
        try {
            List challenges = (List) dravoVioData.skills.stream().map(new ValueExtractor(23)).collect(Collectors.toList());
            journeyStore.handleChangedSkills(dravoVioId, dravoVioData.track.getBlueprintId(), challenges);
        } catch (SkillListChangedForCurrentDravoVioException e) {
            Ln.e("SyncDravoVioUseCase", e, "Skipping update of journey: %s", e.getMessage());

            return;
        }

        for (DravoVioData.SkillWithLevels skillWithLevels : dravoVioData.skills) {
            // Cancellation is checked before each skill and before each level. A
            // CancellationException leaves the skills already saved in place and writes no goals
            // and no track. A null token is never treated as cancelled.
            if (cancellationToken != null && cancellationToken.isCancelled()) {
                throw new CancellationException();
            }

            skillSaver.update(skillWithLevels.skill, mode, cancellationToken);

            for (RemoteSkillLevel skillLevel : skillWithLevels.levels) {
                if (cancellationToken != null && cancellationToken.isCancelled()) {
                    throw new CancellationException();
                }

                skillLevelSaver.update(skillLevel, mode, cancellationToken);
            }
        }


        // There is no cancellation check between the last level, the goals and the track. The
        // token is only handed on to the savers.
        goalSaver.sync(dravoVioData.goals, mode, cancellationToken);

        dravoVioMapper.update(dravoVioData.track, mode, cancellationToken);
    }

    public static void logDownload(DravoVioData dravoVioData) {
        // The skill level count is the sum of SkillLevelCountMapper over all skills. The first
        // goal's title is logged, or "None" when the goal list is empty.
        int skillLevels = dravoVioData.skills.stream().mapToInt(new SkillLevelCountMapper(1)).sum();
        List<RemoteSkillGoal> goals = dravoVioData.goals;
        String firstGoalTitle = goals.isEmpty() ? "None" : goals.get(0).getTitle();
        Ln.i("SyncDravoVioUseCase", "Downloaded Skill Track %s (%s), with %d skills, %d skill levels and %d goals. First Goal: %s",
                dravoVioData.track.getObjectId(), dravoVioData.track.getType(), dravoVioData.skills.size(), skillLevels, goals.size(), firstGoalTitle);
    }
}
