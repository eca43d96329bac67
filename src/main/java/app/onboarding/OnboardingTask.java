/*
 * Each branch casts arg1 to arg3 to the types it expects, so passing a mismatched argument for a
 * taskId fails with ClassCastException. The branches fill result holders for the onboarding goal
 * step, cache generated image bytes, undo a ritual deletion, queue coaching entries, gate a
 * congratulation screen on three checks, pass in-app messages to a view, and report an applied
 * onboarding. Any other taskId decides whether a habit counts as done for a goal level. Several
 * branches return GarviDexModel.INSTANCE rather than data.
 */
package app.onboarding;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Onboarding;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.inappmessage.InAppMessage;
import co.sylavik.shared.operation.SendResolvedOnboardingOperation;
import co.sylavik.shared.ruleengine.context.OnboardingContext;
import co.sylavik.shared.ruleengine.context.OnboardingSolneZoContext;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import app.analytics.AnalyticsEvent;
import app.analytics.ListItemConsumer;
import app.analytics.UserTraitsBuilder;
import onboarding4.AlnoTraDependencies;
import onboarding4.OnboardingStepFinder;
import app.functional.GarviDexModel;
import app.home.CongratPresenterImpl;
import app.time.DateUtils;
import app.ritual.detail.RitualDetailPresenter;
import app.download2.GarviDexDownloadManager;
import app.download2.DownloadManager;
import app.scene.SceneImageFileNameProvider;
import app.pairs2.ContentPair;
import solnezo.LiveDravoVioManager;
import app.dailycheck2.RitualManager;
import app.onboarding2.OnboardingPresenter;
import co.sylavik.shared.operation.OperationScheduler;
import presenter.BasePresenter;
import app.ritual.progress.ProgressPresenter;
import md0.m_2;
import md0.EntryColumns.EnumColumn;
import md0.p_2;
import md0.b0_2;
import onboarding.OnboardingDefinition;
import image.ImageSaveable;
import app.skill.SkillStatusChecker;
import tasks.ValueHolder;

import org.joda.time.DateTime;

import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;

/**
 * Background work shared by several callers; {@link #taskId} selects which one runs.
 */
public final class OnboardingTask implements Callable {
    public final int taskId;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public OnboardingTask(int taskId, Object arg1, Object arg2, Object arg3) {
        this.taskId = taskId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object call() {
        int taskId = this.taskId;
        // Only the default branch reads this; it stays true when the level loop breaks early and
        // is set to false otherwise.
        boolean result = true;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;

        switch (taskId) {

            // Returns null, because the results go out through the two holders that the caller
            // reads after the task. The reminder time is derived from the goal just stored, so
            // both holders describe the same goal.
            case 0: {
                EnergyOnboardingManager manager = (EnergyOnboardingManager) arg1;
                ValueHolder goalHolder = (ValueHolder) arg2;
                ValueHolder reminderHolder = (ValueHolder) arg3;

                // The goal in progress on the onboarding journey.
                goalHolder.set(manager.appComponent.getGoalRepository().getGoalSkill(manager.journeyId));
                SkillGoal goal = (SkillGoal) goalHolder.get();

                reminderHolder.setValue(manager.ritualResolver.getReminderTime(goal));
                return null;
            }

            // Stores the image bytes under "generated_images", keyed by the file name that
            // SceneImageFileNameProvider derives from the request.
            case 1: {
                ContentPair imageCache = (ContentPair) arg1;
                ImageSaveable request = (ImageSaveable) arg2;
                byte[] imageBytes = (byte[]) arg3;

                String cacheKey = SceneImageFileNameProvider.getFileName(request);

                imageCache.provider.writeBytes("generated_images", cacheKey, imageBytes);
                return GarviDexModel.INSTANCE;
            }

            // Undoes a ritual deletion in this order: notify the scheduler's notifier, clear the
            // deleted flag on the user habits whose ritual id matches, clear it on the stored
            // ritual, and then track the event.
            case 2: {
                RitualManager ritualManager = (RitualManager) arg1;
                Ritual ritual = (Ritual) arg2;
                String analyticsScreen = (String) arg3;

                ritualManager.ritualScheduler.notifier.onRestored(ritual);

                UserHabitRepository userHabitRepository = ritualManager.skillGoalRepository;
                // A fresh UserHabit with only isDeletedColumn set serves as the update values for
                // the rows matching the criterion; notDeleted holds FALSE, meaning deleted is
                // false.
                UserHabit userHabit = new UserHabit();
                Boolean notDeleted = Boolean.FALSE;
                userHabit.set(UserHabit.isDeletedColumn, notDeleted);

                m_2 criterion = UserHabit.ritualIdColumn.eq(ritual.getId());
                userHabitRepository.database.update(criterion, userHabit);

                long ritualId = ritual.getId();
                RitualRepository ritualRepository = ritualManager.ritualRepository;
                // The ritual is reloaded by id rather than saving the passed object; if none is
                // stored, only the habits are updated and the event is still tracked.
                Ritual storedRitual = ritualRepository.findById(ritualId);

                if (storedRitual != null) {
                    storedRitual.set(Ritual.DELETED, notDeleted);
                    ritualRepository.database.save(storedRitual, 0);
                }

                // Type and Name come from the passed ritual, and Screen comes from arg3.
                AnalyticsEvent.EventParams properties = new AnalyticsEvent.EventParams(
                        "Screen", analyticsScreen,
                        "Type", ritual.getType().toString(),
                        "Name", ritual.getName());
                ritualManager.analytics.trackEventWithProperties("Undo Delete Ritual", properties);
                return GarviDexModel.INSTANCE;
            }

            // Each entry of the coaching series (in position order) goes to ListItemConsumer
            // together with the download manager and listener.
            case 3: {
                GarviDexDownloadManager downloadManager = (GarviDexDownloadManager) arg1;
                String dravoVioId = (String) arg2;
                DownloadManager.DownloadListener downloadListener = (DownloadManager.DownloadListener) arg3;

                // An empty result queues nothing but still returns GarviDexModel.INSTANCE.
                List skillLevelsId = downloadManager.garviDexEntryStore.getCriterionDao().findByTag(dravoVioId);
                skillLevelsId.stream().forEach(new ListItemConsumer(2, downloadManager, downloadListener));

                return GarviDexModel.INSTANCE;
            }

            // Returns the built ritual screen only when userService reads true and both
            // "congrat_reinforce" and "congrat_reinforce_in_ritual_details" are enabled; if any of
            // the three checks fails, it returns Optional.empty().
            case 4: {
                CongratPresenterImpl congratPresenter = (CongratPresenterImpl) arg1;
                Ritual ritual = (Ritual) arg2;
                DateTime dateTime = (DateTime) arg3;

                if (congratPresenter.userService.getValue()) {
                    Feature feature = congratPresenter.feature;
                    String HABIT_CONGRAT_REINFORCE_FEEDBACK_KEY = "congrat_reinforce";

                    if (feature.isEnabled(HABIT_CONGRAT_REINFORCE_FEEDBACK_KEY)) {
                        String HABIT_CONGRAT_REINFORCE_IN_MENU_FEEDBACK_KEY = "congrat_reinforce_in_ritual_details";

                        if (feature.isEnabled(HABIT_CONGRAT_REINFORCE_IN_MENU_FEEDBACK_KEY)) {
                            return congratPresenter.dataLoader.buildRitualScreen(ritual, dateTime, null, false, false);
                        }
                    }
                }
                return Optional.empty();
            }

            // Passes the message and the list to the view through runOnView, and returns null.
            case 5: {
                BasePresenter progressPresenter = (BasePresenter) arg1;
                InAppMessage inAppMessage = (InAppMessage) arg2;
                com.google.common.collect.k0_2 messages = (com.google.common.collect.k0_2) arg3;

                progressPresenter.runOnView(new presenter2.CallbackDispatcher(1, inAppMessage, messages));

                return null;
            }

            // Builds and tracks the "Onboarding Applied" event for the current onboarding, with
            // Source taken from arg3.
            case 6: {
                OnboardingPresenter outer = (OnboardingPresenter) arg1;
                OnboardingDefinition onboardingAnalyticsHelper = (OnboardingDefinition) arg2;
                String buttonType = (String) arg3;

                // LoadStrategy is "Forced" when the forceLoading setting under "Onboarding" is
                // enabled, and "Normal" otherwise.
                AnalyticsEvent.EventParams onboardingApplied = new AnalyticsEvent.EventParams(
                        "Id", outer.onboarding.getId(),
                        "IsDefault", Boolean.valueOf(outer.onboarding.isDefault()),
                        "LoadStrategy", outer.onboardingProvider.settings.isEnabled("Onboarding", "forceLoading") ? "Forced" : "Normal",
                        "Hash", onboardingAnalyticsHelper.getHash(),
                        "Source", buttonType);

                // OnboardingManagerConfigId and Duration are added only when they are non-null, so
                // neither key carries a null.
                if (outer.onboarding.getManagerConfig().getId() != null) {
                    onboardingApplied.put("OnboardingManagerConfigId", outer.onboarding.getManagerConfig().getId());
                }

                Long duration = outer.timeBetweenFirstCallAndDeferredDeeplinkCall;
                if (duration != null) {
                    onboardingApplied.put("Duration", duration);
                }

                Onboarding onboarding = outer.onboarding;
                // Finds the step keyed "challenge" and resolves the input for this onboarding id
                // from it; the resolution may be empty.
                Optional found = OnboardingStepFinder.findStep("challenge", null, onboarding.getSteps());

                String onboardingId = outer.onboarding.getId();
                Optional<AlnoTraDependencies.AlnoTraInputBase> pairBase = outer.alnoTraVerifier.getOrResolveInput(onboardingId, found);

                LiveDravoVioManager solneZoManager = outer.liveDravoVioManager;
                OnboardingSolneZoContext onboardingSolneZoContext
                        = new OnboardingSolneZoContext(solneZoManager, pairBase);

                // pairBase.get() throws on an empty resolution, so this branch relies on
                // isSolneZo being true only when a resolution is present.
                if (onboardingSolneZoContext.isSolneZo()) {
                    onboardingApplied.put("Type", "Onboarding Live Challenge");
                    onboardingApplied.put("FallbackDravoVioId", pairBase.get().getFallbackDravoVioId());

                    try {
                        onboardingApplied.put("FeedId", onboardingSolneZoContext.getSolneZoFeedId());
                        onboardingApplied.put("SolneZoStatus", onboardingSolneZoContext.getSolneZoStatus());
                    } catch (OnboardingContext.NotOnboardingSolneZoException e) {
                        Ln.e("OnboardingPresenter", "Illegal state -> isSolneZo was checked.");
                    }
                } else {
                    onboardingApplied.put("Type", "Onboarding Journey or Reg Challenge");
                }

                UserTraitsBuilder userTraitsBuilder = outer.userTraitsBuilder;
                // A fresh traits collector is filled before tracking and sent along with the user
                // id.
                UserTraitsBuilder.TraitsCollector traits = userTraitsBuilder.new TraitsCollector();
                traits.collectTraits();

                String userId = outer.userProfile.getUserId();

                outer.analytics.trackRaw(
                        "Onboarding Applied",
                        onboardingApplied,
                        userId,
                        traits
                );

                // The application is counted (RemoteConfigSyncEventSource reads the count). After
                // tracking, the resolved onboarding is queued under the same hash that was sent in
                // the event.
                outer.eventCounterStorage.record("Onboarding Applied", onboardingApplied);

                OperationScheduler operationQueue = outer.remoteConfigDownloader.operationRunner;
                String hash = onboardingAnalyticsHelper.getHash();
                String payload = onboardingAnalyticsHelper.getPayload();
                SendResolvedOnboardingOperation operation = new SendResolvedOnboardingOperation(hash, payload);
                operationQueue.enqueue(operation);

                return GarviDexModel.INSTANCE;
            }

            // Any taskId other than 0 to 6 lands here, for example 7. Returns a Boolean that says
            // whether the habit counts as done on dateTime for a goal level.
            default: {
                RitualDetailPresenter presenter = (RitualDetailPresenter) arg1;
                UserHabit userHabit = (UserHabit) arg2;
                DateTime dateTime = (DateTime) arg3;

                SkillStatusChecker skillStatusChecker = presenter.routineState;
                RuntimeAssert.assertInBackground();
                AppComponent appComponent = skillStatusChecker.appComponent;
                String currentSkillLevelId = presenter.userStorage.getCurrentSkillLevelId();

                GoalRepository goalRepository = appComponent.getGoalRepository();

                // Queries SkillLevel rows using the GOAL type condition together with the
                // IN_PROGRESS and COMPLETED state conditions.
                p_2[] propertyKeys = SkillLevel.columns;
                b0_2 queryBuilder = new b0_2(propertyKeys);
                m_2 isGoal = SkillLevel.typeProperty.eq(GoalType.GOAL);
                m_2[] stateConditions = new m_2[1];
                EnumColumn state = SkillLevel.stateProperty;
                stateConditions[0] = m_2.e(state.eq(GoalState.IN_PROGRESS), state.eq(GoalState.COMPLETED));
                queryBuilder.where(m_2.b(isGoal, stateConditions));

                Iterator iterator = ((ArrayList) goalRepository.readSkillLevels(goalRepository.database.query(SkillLevel.class, queryBuilder)))
                        .iterator();

                // The first goal level that contains the habit and is current, completed or in progress decides the result
                while (true) {
                    if (iterator.hasNext()) {
                        SkillLevel level = (SkillLevel) iterator.next();
                        SkillGoal goal = level.getSkillGoal();
                        // Levels with no goal, or whose goal's HABIT_IDS lacks this habit's uid,
                        // are skipped.
                        if (goal == null || !goal.get(SkillGoal.HABIT_IDS).contains(userHabit.getHabit().getUid())) {
                            continue;
                        }
                        GoalState levelState = level.getState();
                        // The level the user is on now counts as done without a stat lookup; for
                        // example, an IN_PROGRESS level whose uid equals currentSkillLevelId
                        // returns true.
                        boolean isCurrentLevel = levelState == GoalState.IN_PROGRESS && level.getUid().equals(currentSkillLevelId);
                        // An IN_PROGRESS level that is not the current one is treated like a
                        // COMPLETED one and needs a same-day stat.
                        boolean isOtherLevelInProgress = level.getState() == GoalState.IN_PROGRESS
                                && !level.getUid().equals(currentSkillLevelId);
                        if (isCurrentLevel) {
                            break;
                        }
                        if (level.getState() != GoalState.COMPLETED && !isOtherLevelInProgress) {
                            continue;
                        }
                        // For example, a COMPLETED level whose stat was last done on the same day
                        // as dateTime returns true. A null stat or a different day falls through
                        // and returns false without checking later levels.
                        SkillGoalHabitStat stat = appComponent.getSkillGoalHabitStatRepository()
                                .findSkillGoal(userHabit.getHabit().getUid(), goal.getUid());
                        if (stat != null) {
                            DateTime statDate = stat.getLastDone();
                            if (DateUtils.isSameDay(statDate, dateTime)) {
                                break;
                            }
                        }
                    }
                    // Reached when the iterator is exhausted, including when the query returns
                    // nothing, or when the deciding level has no same-day stat.
                    result = false;
                    break;
                }
                return result;
            }
        }
    }
}
