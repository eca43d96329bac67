/*
 * Builds the content-fetch request for one track once a version number arrives, and starts the
 * fetch. It merges the stored progress map with the onboarding answers and reads the content name
 * and major version from the cached config. It takes the skill of the user's last completed level
 * as the in-progress skill and reads the blueprint id from the track's ritual settings. All of
 * these go into one DravoVioFetchParams together with the settings fixed at construction, and the
 * fetch's task is returned to the caller's chain.
 */
package app.dravovio;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;


import app.content.sync.DravoVioFetchParams;

import app.functional.ThrowingFunction;

import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.AppComponent;

import com.google.common.base.CaseFormat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ContentRequestMapper implements ThrowingFunction {

    public final String trackId;
    public final String entryPoint;
    /**
     * Null means no limit; DravoVioRepository passes null for any negative limit.
     */
    public final Integer limit;
    public final boolean limitToFirstGoal;
    public final boolean limitToFirstSkill;
    public final DravoVioRepository repository;

    public ContentRequestMapper(DravoVioRepository repository, String trackId, String entryPoint,
                         Integer limit, boolean limitToFirstGoal, boolean limitToFirstSkill) {
        this.repository = repository;
        this.trackId = trackId;
        this.entryPoint = entryPoint;
        this.limit = limit;
        this.limitToFirstGoal = limitToFirstGoal;
        this.limitToFirstSkill = limitToFirstSkill;
    }

    @Override
    public final Object apply3(Object o) {
        // The input is the version delivered by the upstream task; any value that is not an
        // Integer fails this cast with ClassCastException.
        final Integer version = (Integer) o;
        // Copied into a fresh map so the onboarding answers added below never write into the
        // stored progress.
        HashMap<String, String> allProgress = new HashMap<>(repository.progressRepository.first.toMap());
        // The onboarding answers the user storage keeps under "onboarding_question".
        java.util.SortedMap choices = repository.progressRepository.second.getSortedMap("onboarding_question");

        // Answer keys are stored in lower_underscore and sent in lowerCamel.
        Iterator iterator = choices.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry choice = (Map.Entry) iterator.next();
            String key = (String) choice.getKey();
            // A null answer key throws NullPointerException here, before any case conversion.
            Objects.requireNonNull(key);
            if (CaseFormat.LOWER_CAMEL != CaseFormat.LOWER_UNDERSCORE) {
                // For example the key goal_focus becomes goalFocus, and its answer then replaces
                // any progress entry that already has that camel-case key.
                key = CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, key);
            }
            allProgress.put(key, (String) choice.getValue());
        }

        final String resourceType = repository.dravoVioSource.cachedConfig.get().getContentName();
        final int majorVersion = repository.dravoVioSource.cachedConfig.get().getMajorVersion();

        final AppComponent repositories = repository.streakRepository.repositories;

        final ChallengeRepository userRepository = repositories.getChallengeRepository();
        final app.repository.DravoVioRepository skillLevelRepository = repositories.getDravoVioRepository();
        final GoalRepository quizRepository = repositories.getGoalRepository();

        final SkillLevel lastCompletedLevel = userRepository.findLastCompletion(skillLevelRepository, quizRepository, trackId);

        String inProgressSkillId = null;
        // The skill stays null when no level was completed, or when the last level's skill is
        // missing or LOCKED, and the request then carries no in-progress skill.
        if (lastCompletedLevel != null) {
            final Skill lastSkill = lastCompletedLevel.getSkill();
            if (lastSkill != null && lastSkill.getState() != GoalState.LOCKED) {
                inProgressSkillId = lastSkill.getUid();
            }
        }
        final com.yahoo.squidb.data.a_2 localRitualSettings = repository.ritualSettings.find(trackId);
        // Null when the track has no ritual settings.
        String blueprintId =
            localRitualSettings == null ? null : localRitualSettings.get(Dravovio.blueprintIdColumn);
        final DravoVioFetchParams fetchParams =
            new DravoVioFetchParams(trackId,
                resourceType,
                majorVersion, version,
                entryPoint,
                limit,
                limitToFirstGoal,
                limitToFirstSkill,
                allProgress,
                inProgressSkillId,
                blueprintId);
        return repository.contentSource.fetch(fetchParams);
    }
}
