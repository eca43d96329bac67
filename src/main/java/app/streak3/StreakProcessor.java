/*
 * Runs the streak rules for each tracked analytics event. Unless the streak_disabled flag is on,
 * and only when a streak config is present, it builds a list of four steps: streak award, trophy
 * level 1, trophy level 2 and delayed screens. It hands that list to Task2.forEachSequentially.
 * The award steps call applyRequiredActions under a lock on this object to decide whether the
 * event finishes a level's required actions, with per-action times kept in storage through
 * StreakActionKeys. Successful awards append their congratulation script to pendingCongrats, which
 * the final step checks before loading and showing screens.
 */
package app.streak3;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.enums.StreakState;
import co.sylavik.shared.feature.streak.config.data.StreakConfigJson;
import co.sylavik.shared.feature.streak.config.data.StreakDetailsConfigJson;
import co.sylavik.shared.feature.streak.config.data.StreakRequiredActionConfigJson;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.stream.Collectors;

import app.analytics.AnalyticsEvent;
import app.analytics.UserTraitsBuilder;

import app.calendar.UserSessionHolder;
import app.calendar.UserSessionReference;

import images.StreakConfigProvider;

import app.congrat.AbstractScriptContentManager;

import app.content3.FilterPredicate;


import app.functional.GarviDexModel;

import app.onboarding.ConditionFilter;

import app.profile2.ProfileTaskAdapter;

import app.repository.PlanProgress;

import app.storage.Storage;

import app.streak.model.StreakDay;

import app.task.Task2;

import app.time.AppDateTime;

import instantui.InstantUiHandler;

import app.ui.today.DispatchConsumer;

import org.joda.time.DateTime;

public final class StreakProcessor implements AnalyticsEvent.Tracker {
    /**
     * Holds (congrat script, trigger time) pairs. Award callbacks add to it from task
     * continuations while the screens step reads it, so it is a concurrent deque.
     */
    public final ConcurrentLinkedDeque<AbstractMap.SimpleEntry<String, Long>> pendingCongrats = new ConcurrentLinkedDeque<>();
    public final Feature feature;
    public final StreakConfigProvider streakConfigProvider;
    public final StreakActionKeys actionKeys;
    public final PlanProgress planProgress;
    public final RuleEngine ruleEngine;
    public final AbstractScriptContentManager scriptContentManager;
    public final InstantUiHandler instantUiHandler;
    public final UserSessionReference userSessionReference;
    public final UserSessionHolder userSessionHolder;

    public StreakProcessor(Feature feature, StreakConfigProvider streakConfigProvider, StreakActionKeys streakActionKeys, PlanProgress planProgressStore, RuleEngine ruleEngine, AbstractScriptContentManager scriptContentManager, InstantUiHandler instantUiHandler, UserSessionReference userSessionReference, UserSessionHolder userSessionHolder) {
        this.feature = feature;
        this.streakConfigProvider = streakConfigProvider;
        this.actionKeys = streakActionKeys;
        this.planProgress = planProgressStore;
        this.ruleEngine = ruleEngine;
        this.scriptContentManager = scriptContentManager;
        this.instantUiHandler = instantUiHandler;
        this.userSessionReference = userSessionReference;
        this.userSessionHolder = userSessionHolder;
    }

    public interface StreakTask {
        Task2<GarviDexModel> run();
    }

    /**
     * The other Tracker hooks are no-ops. This tracker reports itself as asynchronous and as not
     * handling dev events; only track carries logic.
     */
    @Override
    public final void identify() {
    }

    @Override
    public final boolean canHandleDevEvents() {
        return false;
    }

    @Override
    public final boolean isSynchronous() {
        return false;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void track(String str, AnalyticsEvent.EventParams eventParams, String str2, UserTraitsBuilder.TraitsCollector traitsCollector, long j) {
        if (!this.feature.evaluateFlag("streak_disabled")) {
            Optional<StreakConfigJson> config = this.streakConfigProvider.getConfig();
            if (config.isPresent()) {
                TriggeredEvent triggeredEvent = TriggeredEvent.create(str, eventParams, j);
                StreakConfigJson streakConfigJson = config.get();
                // The steps are listed in dependency order. Trophy level 1 can only complete once
                // the streak is awarded, and level 2 once level 1 is reached. The screens step
                // comes last, after every award step has had a chance to queue a script.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new StreakAwardTask(this, streakConfigJson, triggeredEvent));
                arrayList.add(new TrophyLevel1AwardTask(this, streakConfigJson, triggeredEvent));
                arrayList.add(new TrophyLevel2AwardTask(this, streakConfigJson, triggeredEvent));
                arrayList.add(new StreakDelayedScriptTask(this));
                Task2.forEachSequentially(arrayList, new ProfileTaskAdapter(16));
            }
        }
    }

    /**
     * Returns whether this event completes the config's required actions. When
     * isLastActionsBeforeAward is false, the matched actions are still handed on but the result is
     * always false and nothing is pruned.
     */
    public final boolean applyRequiredActions(StreakDetailsConfigJson config, TriggeredEvent event, boolean isLastActionsBeforeAward) {
        List<StreakRequiredActionConfigJson> activeActions = config.getRequiredActions().stream().filter(new FilterPredicate(3, this, event)).collect(Collectors.toList());
        // Shortcut when every required action matches this one event and this is the last step: it
        // counts as done without touching storage. Example: 2 required actions, both matched,
        // gives 2 == 2 and returns true. If only 1 matches, the method falls through to the
        // stored-time check.
        boolean isDoneOnTheFly = config.getRequiredActions().size() == activeActions.size() && isLastActionsBeforeAward;
        if (isDoneOnTheFly) {
            return true;
        }
        StreakActionKeys streakActionKeys = this.actionKeys;
        // Runs before the completion check below, and that check reads all required actions, not
        // only those matched by this event.
        activeActions.forEach(new DispatchConsumer(streakActionKeys, 19));

        // Both parts must hold. ConditionFilter decides each required action using the key helper.
        boolean isCompleted = config.getRequiredActions().stream().allMatch(new ConditionFilter(streakActionKeys, 14)) && isLastActionsBeforeAward;
        if (isCompleted) {
            // The day boundary comes from the injected clock, so only entries from the start of
            // the clock's current day onward survive.
            DateTime now = streakActionKeys.clock.now();
            DateTime startOfDay = AppDateTime.startOfDay(now);
            Storage storage = streakActionKeys.keyValueStore;
            // Drop stored action times from before the start of today
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) storage.getAllWithPrefix("streakActionDoneLastTime_")).entrySet()) {
                // Each value is parsed from its string form, so a non-numeric value throws
                // NumberFormatException and stops the pruning. Example: an entry from 23:00
                // yesterday is below today's start in millis and is removed; one from 08:00 today
                // stays.
                if (Long.parseLong(entry.getValue().toString()) < startOfDay.getMillis()) {
                    storage.remove(entry.getKey());
                }
            }
        }
        return isCompleted;
    }

    /**
     * A missing current streak day counts as not awarded.
     */
    public final boolean isStreakAwarded() {
        Optional<StreakDay> currentStreakDay = this.planProgress.getCurrentItem();
        return currentStreakDay.isPresent() && currentStreakDay.get().getStreakState() == StreakState.AWARDED;
    }

    /**
     * Uses >=, so a day at trophy level 2 also counts as having reached level 1. Example: level 2
     * with argument 1 gives true; no current day gives false.
     */
    public final boolean isTrophyLevelReached(int level) {
        Optional<StreakDay> currentStreakDay = this.planProgress.getCurrentItem();
        return currentStreakDay.isPresent() && currentStreakDay.get().getTrophyLevel() >= level;
    }
}
