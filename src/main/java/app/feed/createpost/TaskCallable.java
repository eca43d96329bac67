/*
 * Packs many unrelated background jobs into one Callable: kind chooses the job, target is the
 * object it reads or changes, and argument is its input, both cast to the types that branch
 * expects. Kinds 0 to 28 each have their own case, and every other kind runs the onboarding
 * web-step check. A branch returns a looked-up or built value, wj.b_2.a, or null when it works
 * only by side effect. The caller must know which kind it built to use the result.
 */
package app.feed.createpost;

import app.task.Task2;
import app.task.Capture;

import android.net.Uri;

import app.util.HtmlUtils;

import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment;
import co.sylavik.app.ui.screen.skilllevel.ReminderFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Stat;
import co.sylavik.shared.data.SyncRequest;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingCategory;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.DownloadState;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.data.superpower.SuperPower;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;

import com.google.common.collect.Lists;
import com.google.common.collect.r_2;

import app.today2.TaskDispatcher;
import today.TodayPresenter;

import feed2.CardItem;
import feed2.ConditionalSkillLevelItem;
import feed2.ItemInfo;
import feed2.SkillLevelItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import md0.a0_2;
import md0.b0_2;
import md0.f0_2;
import md0.z_2;

import app.challenge.WeeklyChallengePresenter;

import coaching2.GarviDexPresenter;

import org.joda.time.DateTime;

import app.purchase.TagFilterPredicate;

import app.content3.PageRefHolderAlt;

import app.dailycheck2.JourneyResetHelper;
import app.dailycheck2.RitualManager;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualResolver;

import app.repository.HabitFilterPredicate;
import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;
import app.repository.AppComponent;
import app.repository.StatusRepository;
import app.repository.HabitCompletionRepository;

import kotlin.jvm.internal.Intrinsics;

import app.database.MiscUtils;

import app.habit.sync.HabitContentSynchronizer;
import app.habit.sync.HabitFilter;

import app.coaching3.GarviDexItem;

import app.training.usecase.FeatureTrainingContentRefs;
import app.training.usecase.GetDownloadedTrainingsUseCaseResult;

import app.download2.GarviDexDownloadManager;
import app.download2.DownloadManager;
import app.download2.DownloadedBytesFunction;
import app.download2.TrainingDownloadManager;

import app.interaction.work.IdMatchPredicate;

import app.mvi2.Consumer2;
import app.mvi2.MviContainer;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.ritual2.AddHabitsPresenter;

import app.routine.RoutinePresenter;

import app.sync2.SyncRecord;

import app.analytics.AnalyticsEvent;

import app.sections.model.ProfileTask;

import goal.progress.GoalProgressPresenter;

import app.challenge3.AlnoTraPresenter;

import app.android.TaskRunner;

import app.storage.UserStorage;

import superpower.SuperPowerListPresenter;

import app.backup.ActionDispatcher;

import app.coaching.presenter.DailyCoachingPresenter;

import app.coaching5.CoachingTypes;
import app.coaching5.DailyCoachingSession;

import app.time.AppDateTime;
import app.time.Clock2;

import app.community.UpsellDeeplinkPresenter;

import solnezo.LiveDravoVioManager;

import livefeed.LiveFeed;

import ritual.progress.RitualProgressPresenterImpl;

import app.onboarding2.OnboardingPresenter;

import remoteconfig.BaseConfigProvider;

import app.remoteconfig.SwitchFunction;

import app.sync.SyncMode;

import question.QuestionTypeMatcher;

import coaching.SeriesEntryItem;

import validation.Preconditions;

import app.members.MemberListPresenter;

public final class TaskCallable implements Callable {
    /**
     * Chooses the branch in call; target and argument must be the types that branch casts to, or
     * call throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                CreatePostFragment createPostFragment = (CreatePostFragment) this.target;
                Object[] logArgs = new Object[1];
                Uri inputUri = (Uri) this.argument;
                logArgs[0] = inputUri;
                Intrinsics.checkNotNullParameter(createPostFragment, "this$0");
                Intrinsics.checkNotNullParameter(inputUri, "$inputUri");
                // requireContext throws IllegalStateException if the fragment has no context when
                // this runs, so the fragment must still be attached.
                InputStream inputStream = createPostFragment.requireContext().getContentResolver().openInputStream(inputUri);
                Ln.i("CreatePostFragment", "Starting to copy uri %s to a temp file", logArgs);
                File tempPhotoFile = createPostFragment.getTempPhotoFile();
                fileutils.StreamUtils.copyToFile(inputStream, tempPhotoFile);
                inputStream.close();
                Ln.i("CreatePostFragment", "File copied");
                // The result points at the local temp copy, not at the original content uri, so
                // later reads do not go through the content resolver.
                return Uri.fromFile(tempPhotoFile);
            case 1:
                ReminderFragment reminderFragment = (ReminderFragment) this.target;
                SkillLevel skillLevel = (SkillLevel) this.argument;
                // Stays null if preparing or converting the html throws, so callers get null for a
                // failed render.
                Object html = null;
                try {
                    String rawHtml = HtmlUtils.toHtml(HtmlUtils.prepareHtml(reminderFragment.getActivity(), skillLevel.getContent()));
                    // Kept before the replace, so a failure during name substitution still returns
                    // the unsubstituted html; every placeholder is replaced, e.g. "Hi {{NAME}}"
                    // with display name Sam becomes "Hi Sam".
                    html = rawHtml;
                    html = rawHtml.replace("{{NAME}}", reminderFragment.settings.getDisplayName());
                } catch (Exception exception) {
                    Ln.e("ReminderFragment", exception, "Failed rendering html: " + skillLevel.getContent());
                }
                return html;
            case 2:
                BaseConfigProvider baseConfigProvider = (BaseConfigProvider) this.target;
                String configJson = (String) this.argument;
                return baseConfigProvider.deserializeAndCache(configJson);
            case 3:
                return ((RitualRepository) this.target).findForType((RitualType) this.argument);
            case 4:
                MemberListPresenter memberListPresenter = (MemberListPresenter) this.target;
                String memberQuery = (String) this.argument;
                Collection members;
                // Only the read of the members reference is guarded; the filtering below runs
                // outside the lock on that same collection.
                synchronized (memberListPresenter.lock) {
                    members = memberListPresenter.members;
                }
                // An empty query returns the stored collection itself, while any other query
                // returns a new list of the members accepted by HabitFilterPredicate kind 1 with
                // the presenter and query.
                if (!memberQuery.isEmpty()) {
                    return (List) members.stream().filter(new HabitFilterPredicate(1, memberListPresenter, memberQuery)).collect(Collectors.toList());
                }
                return members;
            case 5:
                BasePresenter basePresenter = (GarviDexPresenter) this.target;
                // The tapped row of a downloaded session (GarviDexPresenter.openSeriesEntry).
                SeriesEntryItem coachingAction = (SeriesEntryItem) this.argument;
                basePresenter.getClass();
                // The tapped entry reaches the view through withView wrapped in ActionDispatcher
                // kind 10, and the call itself returns null.
                basePresenter.withView(new ActionDispatcher(coachingAction, 10));
                return null;
            case 6:
                PageRefHolderAlt pageRefHolderAlt = (PageRefHolderAlt) this.target;
                String pageKey = (String) this.argument;
                // The stored entry, read as the editor's journal entry (CallbackDispatcher 13 looks
                // up its config by hash, ActionHandler 1 builds the editor's state from both).
                return pageRefHolderAlt.getJournalEntry(pageKey);
            case 7:
                FeatureTrainingContentRefs featureTrainingContentRefs = (FeatureTrainingContentRefs) this.target;
                SyncRequest syncRequest = (SyncRequest) this.argument;
                featureTrainingContentRefs.getClass();
                // The request id is used as the uid of the training category to load.
                String categoryUid = syncRequest.id;
                TrainingCategory trainingCategory = featureTrainingContentRefs.trainingCategory.find(categoryUid);
                // The category's habitIds column is comma separated, so "t1,t2" gives the ids t1
                // and t2 that are later passed to TagFilterPredicate.
                List ids = Arrays.asList(trainingCategory.get(TrainingCategory.habitIds).split(","));
                TrainingRepository trainingRepository = featureTrainingContentRefs.trainingFeed;
                trainingRepository.getClass();
                a0_2[] columns = Training.columns;
                b0_2 trainingQuery = new b0_2(columns);
                z_2[] orders = new z_2[1];
                a0_2.c_2 position = Training.position;
                position.getClass();
                orders[0] = z_2.b(position);
                trainingQuery.j(orders);
                // Every training read from the query is kept only if TagFilterPredicate accepts it
                // with the category ids. The survivors are filtered by QuestionTypeMatcher kind 5,
                // mapped by SwitchFunction kind 4 and passed through MiscUtils.filterStream kind
                // 21 before being collected.
                List trainings = (List) MiscUtils.filterStream(21, Lists.newArrayList(r_2.a(TrainingRepository.readAll(trainingRepository.database.K(Training.class, trainingQuery)), new TagFilterPredicate(ids, 1))).stream().filter(new QuestionTypeMatcher(featureTrainingContentRefs, 5)).map(new SwitchFunction(featureTrainingContentRefs, 4))).collect(Collectors.toList());
                // The category is wrapped as a GarviDexItem with the flag true and paired with the
                // collected trainings.
                return new GetDownloadedTrainingsUseCaseResult(new GarviDexItem(trainingCategory, true), trainings);
            case 8:
                HabitContentSynchronizer habitContentSynchronizer = (HabitContentSynchronizer) this.target;
                SyncMode syncMode = (SyncMode) this.argument;
                ItemRepository itemRepository = habitContentSynchronizer.itemRepository;
                itemRepository.getClass();
                md0.c_2 updatedCriterion = Habit.updatedAt.i(Integer.valueOf(0));
                // Any Habit row matching the updatedAt criterion built from 0 forces -1. For
                // example, a count of 3 returns -1L, while a count of 0 returns the habitMapper's
                // last update time for the sync mode.
                return itemRepository.database.h(Habit.class, updatedCriterion) > 0L ? Long.valueOf(-1L) : Long.valueOf(habitContentSynchronizer.habitMapper.getLastUpdateTime(syncMode));
            case 9:
                JourneyResetHelper journeyResetHelper = (JourneyResetHelper) this.target;
                String dravovioUid = (String) this.argument;
                AppComponent appComponent = journeyResetHelper.repository;
                // The dravovio, its position-1 skill and that skill's position-1 goal are looked
                // up in that order, each lookup using the uid of the previous result.
                Dravovio dravovio = appComponent.getChallengeRepository().find(dravovioUid);
                Skill skill = appComponent.getDravoVioRepository().findBySkillAndPosition(1, dravovio.getUid());
                appComponent.getGoalRepository().findBySkillAndPosition(1, skill.getUid());
                // The in-progress goal is only compared with the first goal for logging; a
                // mismatch logs an error, but the reset below goes on the same way.
                SkillLevel inProgressGoal = appComponent.getGoalRepository().findInProgress(dravovio.getUid());
                SkillLevel firstGoal = appComponent.getGoalRepository().findBySkillAndPosition(1, skill.getUid());
                if (inProgressGoal == null) {
                    Ln.v("JourneyResetHelper", "No Goal in progress, returning the first Goal of the DravoVio.");
                } else {
                    if (!firstGoal.getUid().equals(inProgressGoal.getUid())) {
                        Ln.e("JourneyResetHelper", "First Goal of the DravoVio (uid=%s) is not the one in Progress (uid=%s)", firstGoal.getUid(), inProgressGoal.getUid());
                    }
                    Ln.v("JourneyResetHelper", "Returning the Goal in progress.");
                }
                Optional<Ritual> ritualOptional = journeyResetHelper.resolver.resolveForType(dravovio.getType());
                // Stops here when no ritual is linked to the dravovio, before anything is reset.
                Preconditions.checkArgument(ritualOptional.isPresent(), "Could not find ritual for onboarding. Cannot proceed.");
                Ritual ritual = ritualOptional.get();
                List<UserHabit> userHabits = appComponent.getUserHabitRepository().findByRitual(ritual.getId());
                // Resets the ritual's own progress: created now, never done, zero completions and
                // zero streak.
                ritual.setCreatedAt(journeyResetHelper.clock.now());
                ritual.setLastDone(null);
                ritual.set(Ritual.NB_DONE, Integer.valueOf(0));
                ritual.setStreak(0);
                // Each user habit linked to the ritual gets the same zeroed progress and is stored
                // one at a time, before the ritual itself is saved.
                for (UserHabit userHabit : userHabits) {
                    userHabit.setLastDone(null);
                    userHabit.set(UserHabit.nbDoneColumn, Integer.valueOf(0));
                    userHabit.setStreak(0);
                    appComponent.getUserHabitRepository().store(userHabit);
                }
                appComponent.getStatsStore().database.m(Stat.class, null);
                HabitCompletionRepository userActionRepository = appComponent.getHabitCompletionRepository();
                long ritualId = ritual.getId();
                userActionRepository.getClass();
                f0_2 userActionTable = UserAction.table;
                // Builds a statement on the UserAction table limited to rows whose ritual id
                // equals this ritual's id, and runs it through the database's j call.
                md0.o_2 deleteActions = new md0.o_2(userActionTable);
                deleteActions.e(UserAction.ritualIdColumn.i(ritualId));
                userActionRepository.database.j(deleteActions);
                // The reset ritual goes to the downloads store, then its observer is told.
                appComponent.getRitualRepository().saveRitual(ritual);
                journeyResetHelper.configSource.onRitualChanged(ritual);
                return null;
            case 10:
                RitualResolver ritualResolver = (RitualResolver) this.target;
                String goalUid = (String) this.argument;
                SkillGoal skillGoal = ritualResolver.dataSource.getSkillGoalRepository().find(goalUid);
                // An unknown goal uid and a goal with no resolvable ritual both give null.
                if (skillGoal != null) {
                    return (Ritual) ritualResolver.resolveForSkillGoal(skillGoal).orElse(null);
                }
                return null;
            case 11:
                DailyCoachingSession dailyCoachingSession = (DailyCoachingSession) this.target;
                CoachingTypes.CoachingTypeListener coachingTypeListener = (CoachingTypes.CoachingTypeListener) this.argument;
                // With no listener nothing is done; otherwise the listener gets the session's
                // position and coaching type.
                if (coachingTypeListener != null) {
                    coachingTypeListener.onTypeCleared(dailyCoachingSession.getPosition(), dailyCoachingSession.coachingType);
                } else {
                    dailyCoachingSession.getClass();
                }
                return null;
            case 12:
                GarviDexDownloadManager garviDexDownloadManager = (GarviDexDownloadManager) this.target;
                String seriesUid = (String) this.argument;
                // Holds every stored entry tagged with the series uid; the two sums below split
                // them by HabitFilter with false and with true.
                Collection entries = garviDexDownloadManager.garviDexEntryStore.getCriterionDao().findByTag(seriesUid);
                // For example, entries of 300 and 100 passing the false filter sum to 400.
                long pendingBytes = entries.stream().filter(new HabitFilter(1, garviDexDownloadManager, false))
                        .mapToLong(entry -> garviDexDownloadManager.remainingDuration((GarviDexEntry) entry)).sum();
                long downloadedBytes = entries.stream().filter(new HabitFilter(1, garviDexDownloadManager, true))
                        .mapToLong(entry -> garviDexDownloadManager.remainingDuration((GarviDexEntry) entry)).sum();
                // The total is the DownloadedBytesFunction sum over in-memory entries whose id
                // matches the series, plus the true-filter sum. With 500 in memory and 200 stored,
                // the progress is (seriesUid, 400, 700).
                long totalBytes = garviDexDownloadManager.entries.values().stream().filter(new IdMatchPredicate(seriesUid, 5)).mapToLong(new DownloadedBytesFunction()).sum() + downloadedBytes;
                return new DownloadManager.DownloadProgress(seriesUid, pendingBytes, totalBytes);
            case 13:
                TrainingDownloadManager trainingDownloadManager = (TrainingDownloadManager) this.target;
                String trainingUid = (String) this.argument;
                TrainingRepository downloadTrainingRepository = trainingDownloadManager.remoteFileApi;
                Training training = downloadTrainingRepository.findByUid(trainingUid);
                trainingDownloadManager.isTrainingFile(training.getSoundTrack());
                TrainingStepRepository trainingStepRepository = trainingDownloadManager.remoteTrainingApi;
                for (TrainingStep trainingStep : trainingStepRepository.findByTrainingUid(trainingUid)) {
                    // Only steps whose sound isTrainingFile accepts are rewritten with J; other
                    // steps are left untouched.
                    if (trainingDownloadManager.isTrainingFile(trainingStep.getSound())) {
                        trainingStepRepository.database.J(trainingStep, 0);
                    }
                }
                DownloadState downloadState = DownloadState.REMOVED;
                // The state is saved as the enum name, "REMOVED".
                training.set(Training.downloadState, downloadState != null ? downloadState.name() : null);
                downloadTrainingRepository.database.J(training, 0);
                // The uid leaves the in-memory entries map only after both writes, so the map
                // still holds it if a write throws.
                trainingDownloadManager.entries.remove(trainingUid);
                return training;
            case 14:
                MviContainer mviContainer = (MviContainer) this.target;
                ((Consumer2) this.argument).accept(mviContainer.state);
                return wj.b_2.a;
            case 15:
                BasePresenter viewPresenter = (BasePresenter) this.target;
                BasePresenter.ViewAction viewAction = (BasePresenter.ViewAction) this.argument;
                ScreenNamed view = viewPresenter.getView();
                // With no view attached, the action is dropped without being run.
                if (view != null) {
                    viewAction.accept2(view);
                }
                return wj.b_2.a;
            case 16:
                AddHabitsPresenter addHabitsPresenter = (AddHabitsPresenter) this.target;
                Habit habit = (Habit) this.argument;
                Ritual presenterRitual = addHabitsPresenter.ritual;
                List<UserHabit> presenterHabits = addHabitsPresenter.habits;
                RitualManager ritualManager = addHabitsPresenter.ritualManager;
                ritualManager.getClass();
                // A null result leaves habitCount and the items untouched, and the branch returns
                // null.
                UserHabit removedHabit = ritualManager.removeSkillGoal(presenterRitual, presenterHabits, habit.getUid());
                if (removedHabit != null) {
                    // habitCount is recomputed over the presenter's habits list after the removal
                    // call by summing each count-down value, e.g. 5 and 10 give 15.
                    int countDownTotal = 0;
                    for (UserHabit presenterHabit : addHabitsPresenter.habits) {
                        countDownTotal += presenterHabit.getCountDownValue().intValue();
                    }
                    addHabitsPresenter.habitCount = countDownTotal;
                    // The first item whose data uid equals the removed habit's id is marked not
                    // dirty and returned; with no match, null is returned.
                    for (SyncRecord syncRecord : addHabitsPresenter.habitItems) {
                        if (syncRecord.data.getUid().equals(removedHabit.getHabitId())) {
                            syncRecord.dirty = false;
                            return syncRecord;
                        }
                    }
                }
                return null;
            case 17:
                ChallengeRitualConfig challengeRitualConfig = (ChallengeRitualConfig) this.argument;
                UserStorage userStorage = ((AlnoTraPresenter) this.target).dravoVioStorage;
                userStorage.getClass();
                try {
                    // Any exception from the check or the serialization is logged and swallowed,
                    // so nothing is thrown to the caller and the stored value is left as it was.
                    Preconditions.checkNotNull(challengeRitualConfig, "ritualConfig==null");
                    userStorage.store.putString("lastChallengeRitual", userStorage.json.toJson(challengeRitualConfig, ChallengeRitualConfig.class));
                } catch (Exception exception2) {
                    Ln.e("UserStorage", exception2, exception2.getMessage());
                }
                return wj.b_2.a;
            case 18:
                SuperPowerListPresenter superPowerListPresenter = (SuperPowerListPresenter) this.target;
                String superPowerId = (String) this.argument;
                // Everything below runs only when the repository reports that the super power was
                // added.
                if (superPowerListPresenter.repository.addSuperPowerForChallenge(superPowerListPresenter.challengeId, superPowerId)) {
                    // Refreshes in the background with TaskRunner kind 26, then continues on the
                    // UI thread with ProfileTask kind 3.
                    Task2.callInBackground(new TaskRunner(superPowerListPresenter, 26)).continueWith(new ProfileTask(superPowerListPresenter, 3), Task2.UI_THREAD_EXECUTOR, null);
                    Optional<SuperPower> superPowerById = superPowerListPresenter.superPowerConfig.getSuperPowerById(superPowerId);
                    AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
                    eventParams.put("Id", superPowerId);
                    // get throws if superPowerConfig has no entry for this id; by then the add and
                    // the refresh have already been started.
                    eventParams.put("Name", superPowerById.get().getTitle());
                    eventParams.put("ParentId", superPowerListPresenter.challengeId);
                    superPowerListPresenter.analytics.trackEventWithProperties("Super Power Added", eventParams);
                }
                return null;
            case 19:
                DailyCoachingPresenter dailyCoachingPresenter = (DailyCoachingPresenter) this.target;
                String coachingUid = (String) this.argument;
                return dailyCoachingPresenter.repository.getCoachingStore().findByUid(coachingUid);
            case 20:
                DailyCoachingPresenter coachingPresenter = (DailyCoachingPresenter) this.target;
                DailyCoachingType dailyCoachingType = (DailyCoachingType) this.argument;
                return coachingPresenter.contentResolver.coachingRepository.findHabitForType(dailyCoachingType, false);
            case 21:
                RoutinePresenter routinePresenter = (RoutinePresenter) this.target;
                Alarm alarm = (Alarm) this.argument;
                routinePresenter.getClass();
                // Enabled before scheduling; a false from scheduleReminder maps to -1, which turns
                // the alarm back off and skips everything else.
                alarm.setEnabled(Boolean.TRUE);
                Ritual routineRitual = routinePresenter.routine;
                ReminderManager reminderManager = routinePresenter.reminderManager;
                reminderManager.getClass();
                if ((!reminderManager.scheduleReminder(alarm, reminderManager.resolveStartTime(routineRitual, Clock2.now())) ? -1 : alarm.getId()) == -1) {
                    alarm.setEnabled(Boolean.FALSE);
                } else {
                    routinePresenter.entries.add(alarm);
                    // Once the new alarm is added, any alarm in entries that is still disabled is
                    // re-enabled and rescheduled from now against the routine.
                    for (Alarm pendingAlarm : (ArrayList<Alarm>) routinePresenter.entries) {
                        if (!pendingAlarm.isEnabled()) {
                            pendingAlarm.setEnabled(Boolean.TRUE);
                            reminderManager.rescheduleFromNow(pendingAlarm, routineRitual);
                        }
                    }
                    routinePresenter.hasPending = true;
                    routinePresenter.checkInProcessor.completeRitualIfDone(routineRitual);
                    routinePresenter.analytics.trackScreenViewed(routinePresenter.routine, "Reminder Create", routinePresenter.currentScreenName());
                }
                return null;
            case 22:
                GoalProgressPresenter goalProgressPresenter = (GoalProgressPresenter) this.target;
                SkillGoal goal = (SkillGoal) this.argument;
                // Progress is marked as shown only when canShowGoalProgress allows it; otherwise
                // nothing happens.
                if (goalProgressPresenter.canShowGoalProgress(goal)) {
                    goalProgressPresenter.markGoalProgressShown(goal);
                }
                return null;
            case 23:
                UpsellDeeplinkPresenter upsellDeeplinkPresenter = (UpsellDeeplinkPresenter) this.target;
                Capture capture = (Capture) this.argument;
                LiveDravoVioManager liveDravoVioManager = upsellDeeplinkPresenter.liveDravoVioManager;
                // The answer goes through capture rather than the return value, which is null on
                // every path.
                Optional<LiveFeed> lastJoinedFeed = liveDravoVioManager.getLastJoinedFeedId();
                if (lastJoinedFeed.isPresent()) {
                    LiveFeed liveFeed = lastJoinedFeed.get();
                    try {
                        capture.setValue(liveDravoVioManager.getChallenge(liveFeed).getCommunityDeepLink());
                        return null;
                    } catch (MissingSolneZoConfigException ignored) {
                        // a missing challenge config is reported as an empty result below
                    }
                }
                // Reached when no feed was joined, or when the challenge lookup threw
                // MissingSolneZoConfigException.
                capture.setValue(null);
                return null;
            case 24:
                RitualProgressPresenterImpl ritualProgressPresenterImpl = (RitualProgressPresenterImpl) this.target;
                StatPeriod statPeriod = (StatPeriod) this.argument;
                DateTime now = ritualProgressPresenterImpl.clock.now();
                ritualProgressPresenterImpl.appDateTime.getClass();
                // AppDateTime must be initialized before toLocal converts the clock's time.
                AppDateTime.checkInitialized();
                // Rates are measured from the start of today in local time, e.g. a now of 15:42
                // becomes 00:00 of the same day.
                return ritualProgressPresenterImpl.getRitualCompletionRates(statPeriod, AppDateTime.toLocal(now).withTimeAtStartOfDay());
            case 25:
                TodayPresenter todayPresenter = (TodayPresenter) this.target;
                SkillLevelItem skillLevelItem = (ConditionalSkillLevelItem) this.argument;
                todayPresenter.getClass();
                SkillLevel itemSkillLevel = skillLevelItem.skillLevel;
                // The dismissed card's level is stored with its headline sent and dismissed.
                todayPresenter.skillLevelActivator.activate(itemSkillLevel, true);
                return null;
            case 26:
                BasePresenter todayBasePresenter = (TodayPresenter) this.target;
                ItemInfo itemInfo = (ItemInfo) this.argument;
                todayBasePresenter.getClass();
                // The item reaches the view through withView wrapped in TaskDispatcher kind 0.
                todayBasePresenter.withView(new TaskDispatcher(itemInfo, 0));
                return wj.b_2.a;
            case 27:
                TodayPresenter cardPresenter = (TodayPresenter) this.target;
                CardItem cardItem = (CardItem) this.argument;
                StatusRepository statusRepository = cardPresenter.repositories.getStatusRepository();
                Card card = cardItem.entity;
                statusRepository.getClass();
                Boolean completed = Boolean.TRUE;
                // The completed and deleted columns are both set true before the card is written
                // with J.
                card.set(Card.isCompletedColumn, completed);
                card.set(Card.isDeletedColumn, completed);
                statusRepository.database.J(card, 0);
                return null;
            case 28:
                WeeklyChallengePresenter weeklyChallengePresenter = (WeeklyChallengePresenter) this.target;
                String weeklyDravovioUid = (String) this.argument;
                return weeklyChallengePresenter.dataManager.getChallengeRepository().find(weeklyDravovioUid);
            // Any kind not handled by a case above lands here.
            default:
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) this.target;
                OnboardingStepWebView onboardingStepWebView = (OnboardingStepWebView) this.argument;
                onboardingPresenter.getClass();
                OnboardingStepWebView.WebEngine webEngine = onboardingStepWebView.getWebEngine();
                Boolean result;
                // A premium user gets true for offer steps and PAY-engine steps whether or not
                // there is a connection.
                if (onboardingPresenter.userProfile.isPremium() && (onboardingStepWebView.isOffer() || webEngine == OnboardingStepWebView.WebEngine.PAY)) {
                    result = Boolean.TRUE;
                } else {
                    // Otherwise true (the step is skipped) needs no network and either a
                    // non-PREMIUM engine or a PREMIUM page not in the content store; a cached
                    // PREMIUM page gives false.
                    boolean notPremiumEngine = webEngine != OnboardingStepWebView.WebEngine.PREMIUM;
                    boolean unsupportedPremiumUrl = webEngine == OnboardingStepWebView.WebEngine.PREMIUM && !onboardingPresenter.remoteConfig.isCached(onboardingStepWebView.getUrl());
                    result = !onboardingPresenter.onboardingRepository.isConnected() && (notPremiumEngine || unsupportedPremiumUrl);
                }
                return result;
        }
    }
}
