/*
 * Implements several callback interfaces in one value object. Each method switches on kind and
 * casts first and second to the types that case needs, so the same class serves as a view action,
 * MVI action, reducer, task continuation and consumer. Callers must call the method that matches
 * the kind they built, since a kind missing from a method's switch takes that method's default
 * branch. Some cases chain into others: kind 11 posts a kind 12 instance as a reducer, and kind 4
 * hands its built choices on to a CallbackDispatcher.
 */
package app.dispatch6;

import androidx.compose.ui.platform.b2_2;
import androidx.compose.ui.platform.q3_2;

import notificationalert.NotificationAlertStep;
import app.android.TaskRunner;
import app.android.TaskResultFunction;
import app.async.TaskContinuation2;
import app.backup.BackupRepository;
import app.backup.model.BackupUploadInfo;
import app.calendar.CalendarDependencies;
import app.callback.ConsumerAdapter;
import app.callbacks3.ActionDispatcher2;
import app.editorial2.EditorialScreenPresenter;
import app.alnotra.listeners.ConfigMapper;
import app.time.Clock;
import app.content4.DispatchTask;
import app.dailycheck.DeferredTask;
import app.dailycheck2.BackupManager;
import app.dailycheck2.CallbackHandler;
import app.deferred.DeferredPostAction;
import app.deferred.DeferredPostPresenter;
import app.deferred.DeferredPostView;
import app.language.OnboardingState;
import app.dispatch4.DispatchRunnable;
import app.dispatch5.CallbackDispatcher;
import app.download2.GarviDexDownloadManager;
import app.download2.DownloadManager;
import app.download2.TrainingDownloadManager;
import app.editorial.ValueExtractor;
import livefeed.LiveFeed;
import app.feed.members.LoadMembersUseCase;
import posts.PostRepository;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import today.plan.PropertyExtractor;
import app.goal.BravoFen;
import app.goal.BravoFenBase;
import app.goal.GoalStepBase;
import app.goal.GoalStepMultiChoiceState;
import app.goal.GoalStepViewModel;
import quametro.HabitCompletionLottieProvider;
import app.journal.JournalModelMapper;
import app.journal.model.DayItemsStatus;
import app.mvi2.Action;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import zentetor.LocalZenteTorProvider;
import zentetor.ZenteTorProvider;
import question.QuestionTypeMatcher;
import app.repository.TaskCallable;
import app.routine.RoutinePresenter;
import app.routine.RoutineView;
import app.journal2.ActionRouter;
import profilestate.ProfileSectionItem;
import app.sections.model.ProfilePresenter;
import app.dravovio.sync.DravoVioLoader;
import app.dravovio.sync.UpdateRequester;
import app.streak.StreakCounterInitializer;
import app.streak.StreakCounterState;
import app.streak.StreakCounterStateValue;
import app.streak.StreakDayMatcher;
import calendarmodel.CalendarDay;
import calendarmodel.CalendarDayModel;
import calendarmodel.CalendarMonth;
import streakmodel.StreakStateValue;
import app.streak.model.StreakCurrent;
import app.streak.model.StreakDay;
import app.scheduling.StreakScheduler;
import app.sync.SyncMode;
import app.sync.ringtone.RingtoneFetcher;
import app.task.Capture;
import app.task.Task2;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import app.training.usecase.FeatureTrainingContentRefs;
import app.training.usecase.GetDownloadedTrainingsUseCaseResult;
import app.training.TrainingListPresenter;
import app.trainingsync.TrainingPresenterCallback;
import app.today.TutorialStepHandler;
import tutorialsteps.BaseTutorialStep;
import app.ui.today.ActionConsumer2;
import content.ContentItem;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import profile.adapter.ClickRunnable;
import sharing.ShareChannel;
import share.ui.ShareView;
import streak.StreakViewModel;
import superpower.SuperPowerListView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.OnboardingStepNotificationAlert;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.SyncRequest;
import co.sylavik.shared.data.enums.StreakState;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.feature.backup.data.NewBackupJson;
import co.sylavik.shared.feature.sync.content.data.NoContentException;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ZenteTorJson;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.j0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class DispatchingCallback implements Callback, Reducer, ThrowingFunction, Action, BasePresenter.ViewAction {
    /**
     * Selects the case in whichever method is called. The explicit case numbers are distinct
     * across all the methods, and each method's default branch covers every other value.
     */
    public final int kind;
    /**
     * The roles of first and second depend on kind and sometimes swap. For example, kind 8 reads
     * its presenter from second and its container from first, and kind 11 reads its initializer
     * from second.
     */
    public final Object first;
    public final Object second;

    /**
     * Arguments come in kind, first, second order; the other constructor takes second, first,
     * kind.
     */
    public DispatchingCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 10:
                ShareData shareData = (ShareData) first;
                ShareChannel shareChannel = (ShareChannel) second;
                ((ShareView) screenNamed).showShareSheet(shareData, shareChannel);
                return;
            case 25:
                DeferredPostPresenter deferredPostPresenter = (DeferredPostPresenter) first;
                ContentItem contentItem = (ContentItem) second;
                DeferredPostView deferredPostView = (DeferredPostView) screenNamed;
                deferredPostPresenter.getClass();
                // The content item is stored as the presenter's pending action before the view is
                // dismissed.
                deferredPostPresenter.pendingAction = new DeferredPostAction(1, contentItem, null);
                deferredPostView.dismiss();
                return;
            case 27:
                // The result of the task in first is read as a Boolean, and a null result fails on
                // unboxing.
                boolean booleanValue = ((Boolean) ((Task2) first).getResult()).booleanValue();
                String str = (String) second;
                SuperPowerListView superPowerListView = (SuperPowerListView) screenNamed;
                // The challenge title is shown only when that result is true; false leaves the
                // view as it is.
                if (booleanValue) {
                    superPowerListView.showChallengeTitle(str);
                    return;
                }
                return;
            default:
                RoutinePresenter routinePresenter = (RoutinePresenter) first;
                Ritual ritual = (Ritual) second;
                ((RoutineView) screenNamed).onRoutineUpdated(ritual, routinePresenter.hasPending);
                return;
        }
    }

    @Override
    public final void apply2(MviContainer mviContainer) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 4:
                GoalStepViewModel goalStepViewModel = (GoalStepViewModel) first;
                OnboardingStepMultiChoiceGoal onboardingStepMultiChoiceGoal = (OnboardingStepMultiChoiceGoal) second;
                goalStepViewModel.getClass();
                // Turns each goal choice, in input order, into an unchecked BravoFen built on a
                // base created from the view model's clock.
                List<OnboardingStepMultiChoiceGoal.Choice> choices = onboardingStepMultiChoiceGoal.getChoices();
                ArrayList arrayList = new ArrayList();
                for (OnboardingStepMultiChoiceGoal.Choice choice : choices) {
                    BravoFen.Builder choiceBuilder = new BravoFen.Builder(BravoFenBase.create(goalStepViewModel.clock));
                    String value = choice.getValue();
                    // Value and name are required. A choice missing either one aborts the whole
                    // step with NullPointerException before any state update.
                    if (value != null) {
                        choiceBuilder.value = value;
                        choiceBuilder.isChecked = Boolean.FALSE;
                        String name = choice.getName();
                        if (name != null) {
                            choiceBuilder.name = name;
                            // The two color fields are copied only when b2_2.t0 accepts them;
                            // otherwise they are not set on the builder.
                            if (b2_2.t0(choice.getNameColor())) {
                                String nameColor = choice.getNameColor();
                                if (nameColor != null) {
                                    choiceBuilder.nameColor = nameColor;
                                } else {
                                    throw new NullPointerException("Null nameColor");
                                }
                            }
                            if (b2_2.t0(choice.getBackgroundColor())) {
                                String backgroundColor = choice.getBackgroundColor();
                                if (backgroundColor != null) {
                                    choiceBuilder.backgroundColor = backgroundColor;
                                } else {
                                    throw new NullPointerException("Null backgroundColor");
                                }
                            }
                            // Opacity is optional and copied only when present.
                            if (choice.getOpacity() != null) {
                                choiceBuilder.opacity = choice.getOpacity().floatValue();
                            }
                            arrayList.add(choiceBuilder.build());
                        } else {
                            throw new NullPointerException("Null name");
                        }
                    } else {
                        throw new NullPointerException("Null value");
                    }
                }
                // The finished list reaches the container inside a CallbackDispatcher 14 reducer,
                // together with the view model and the step.
                mviContainer.updateState(new CallbackDispatcher(14, (Object) goalStepViewModel, (Object) onboardingStepMultiChoiceGoal, (Object) arrayList));
                return;
            case 6:
                // Kind 6 only wraps its two values in a StepDispatcher 2 reducer.
                mviContainer.updateState(new StepDispatcher(2, (NotificationAlertStep) first, (OnboardingStepNotificationAlert) second));
                return;
            default:
                TrainingListPresenter trainingContentPresenter = (TrainingListPresenter) first;
                SyncRequest syncRequest = (SyncRequest) second;
                FeatureTrainingContentRefs featureTrainingContentRefs = trainingContentPresenter.contentRefs;
                featureTrainingContentRefs.getClass();
                // Ordinal 0 loads through TaskCallable 7 and ordinal 1 through DeferredTask. Any
                // other type is reported, then completes with an empty result so the continuation
                // below still receives a value.
                int ordinal = syncRequest.type.ordinal();
                Task2 task;
                if (ordinal == 0) {
                    task = Task2.callInBackground(new app.feed.createpost.TaskCallable(7, featureTrainingContentRefs, syncRequest));
                } else if (ordinal == 1) {
                    task = Task2.callInBackground(new DeferredTask(featureTrainingContentRefs, 9));
                } else {
                    RuntimeAssert.crashInDebug("Unhandled content type: %s", syncRequest.type);
                    task = Task2.forResult(new GetDownloadedTrainingsUseCaseResult(null, new ArrayList()));
                }
                // The result is handed on off the main thread: updateState waits for the main thread.
                task.subscribe(new StepDispatcher(5, trainingContentPresenter, mviContainer), null, Task2.BACKGROUND_EXECUTOR);
                // The click runnable and the presenter callback are registered together as one
                // cleanup on the container.
                ClickRunnable clickRunnable = new ClickRunnable(trainingContentPresenter, 9);
                TrainingPresenterCallback presenterCallback = new TrainingPresenterCallback(trainingContentPresenter, 0);
                mviContainer.cleanups.add(new MviContainer.Cleanup(clickRunnable, presenterCallback));
                // The subscriber check and the post both happen under the state lock, so the click
                // runnable is posted only if a subscriber exists at the moment of the check.
                ReentrantLock reentrantLock = mviContainer.stateLock;
                reentrantLock.lock();
                try {
                    if (!mviContainer.stateSubscribers.isEmpty()) {
                        mviContainer.postAction(new CallbackHandler(clickRunnable, 3));
                    }
                    return;
                } finally {
                    reentrantLock.unlock();
                }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Container container = (Container) this.first;
                LocalDate localDate = (LocalDate) this.second;
                Exception exc = (Exception) obj;
                MviContainer mviContainer = (MviContainer) container;
                // The day's entry is marked ERROR inside the container's monitor, so the read,
                // compare and write of state are not interleaved with other updates synchronized
                // on it.
                synchronized (mviContainer) {
                    JournalState journalStateWithEntry = ((JournalDay) mviContainer.state).withEntry(localDate, DayItemsStatus.ERROR);
                    // An equal state is neither reassigned nor posted, so repeated failures for
                    // the same day cause no extra UI update.
                    if (!journalStateWithEntry.equals(mviContainer.state)) {
                        mviContainer.state = journalStateWithEntry;
                        try {
                            // In place when already on the UI thread (the task's subscribe calls back there).
                            mviContainer.postState();
                        } catch (Exception e) {
                            // After an interruption, or a failure of the post run in place, the
                            // replaced state is kept even though the post may not have run.
                            RuntimeAssert.crashInDebug(e, "Error posting state - this should never happen");
                        }
                    }
                }
                // The failure is logged whether or not the state changed.
                Ln.e("JournalDayMviHost", exc, "Failed to fetch day items");
                return;
            case 8:
                ProfilePresenter profilePresenter = (ProfilePresenter) this.second;
                Container profileContainer = (Container) this.first;
                ProfilePresenter.PresenterParams params = (ProfilePresenter.PresenterParams) obj;
                profilePresenter.getClass();
                List<List<ProfileSectionItem>> sections = params.sections;
                Dravovio dravovio = params.profile;
                // Without a profile the color is null. Premium users get the dravovio's CTA
                // color; others get its regular color.
                String ctaColor = dravovio != null ? params.premium ? dravovio.getCtaColor() : dravovio.getColor() : null;
                // The color and the sections reach the container through a CallbackDispatcher 17
                // reducer.
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(17, profilePresenter, ctaColor, sections);
                ((MviContainer) profileContainer).updateState(callbackDispatcher);
                return;
            case 19:
                TutorialStepHandler tutorialStepHandler = (TutorialStepHandler) this.first;
                Object[] objArr = new Object[1];
                BaseTutorialStep cardFilterCriteria = (BaseTutorialStep) this.second;
                objArr[0] = cardFilterCriteria.getId();
                // Logs the failed step under its id, then clears the handler's isExecuting flag.
                Ln.w("TutorialStepHandler", (Exception) obj, "unable to execute delayed tutorial step %s", objArr);
                Integer num = TutorialStepHandler.DELAY_MS;
                tutorialStepHandler.isExecuting = false;
                return;
            case 21:
                GarviDexDownloadManager garviDexDownloadManager = (GarviDexDownloadManager) this.first;
                ((List) this.second).stream().filter(new QuestionTypeMatcher(garviDexDownloadManager, 9)).forEach(new ActionConsumer2(6, garviDexDownloadManager, (DownloadManager.DownloadProgress) obj));
                return;
            case 23:
                ((TrainingDownloadManager) this.first).onTrainingDownloadFinished((String) this.second, false);
                return;
            case 24:
                MviContainer errorContainer = (MviContainer) this.first;
                Task2 postTask = (Task2) this.second;
                errorContainer.getClass();
                // The error is reported against the name of the task that failed to post.
                MviContainer.handleError((Exception) obj, "Error posting state", postTask.name);
                return;
            default:
                EditorialScreenPresenter challengeNotifier = (EditorialScreenPresenter) this.first;
                ((Optional) obj).ifPresent(new ConsumerAdapter(4, challengeNotifier, (Function) this.second));
                return;
        }
    }

    @Override
    public final Object apply3(Object obj) throws ApiException {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 3:
                LoadMembersUseCase loadMembersUseCase = (LoadMembersUseCase) first;
                LiveFeed liveFeed = (LiveFeed) second;
                List list = (List) obj;
                AtomicBoolean loading = loadMembersUseCase.loading;
                // While a refresh is in flight, the current list is returned at once, so that call
                // does not start another request.
                if (loading.get()) {
                    Ln.d("LoadMembersUseCase", "Returning: %d avatars", Integer.valueOf(list.size()));
                    return Task2.forResult(j0_2.v(list));
                }
                boolean refresh;
                // A feed without enough members always refreshes; otherwise the age of the cache
                // decides.
                if (loadMembersUseCase.hasEnoughMembers(liveFeed, list)) {
                    DateTime cachedTime = loadMembersUseCase.followRepository.preferences.getDate("avatar_view_cached_time");
                    // The allowed cache age is 1 minute for a followed feed and 1440 minutes
                    // otherwise. For a followed feed cached 5 minutes ago, now minus 1 minute is
                    // after the cached time, so it refreshes.
                    int minutes = loadMembersUseCase.isFollowed(liveFeed) ? 1 : 1440;
                    // refresh when nothing is cached yet or the cache is older than the allowed age
                    refresh = cachedTime == null || loadMembersUseCase.rewardsRepository.now().minusMinutes(minutes).isAfter(cachedTime);
                } else {
                    refresh = true;
                }
                if (refresh) {
                    Ln.d("LoadMembersUseCase", "triggering avatar refresh, current number of avatars: %d", Integer.valueOf(list.size()));
                    // The loading flag is set before the request, so calls that overlap it take
                    // the early return above.
                    loading.set(true);
                    Ln.d("LoadMembersUseCase", "performing network request");
                    String id = liveFeed.getId();
                    PostRepository memberRepository = loadMembersUseCase.memberRepository;
                    // The chain passes the response through the member repository and the use
                    // case's own continuations, and ends with DispatchRunnable 18 through
                    // whenComplete.
                    Task2 refreshTask = memberRepository.api.getMembers(id, false).onSuccess(new ActionDispatcher2(28, memberRepository, id)).continueWith(new TaskContinuation2(liveFeed, 14), Task2.DEFAULT_EXECUTOR).continueWithTask(new DispatchTask(17, loadMembersUseCase, liveFeed)).continueWith(new TaskResultFunction(5)).whenComplete(new DispatchRunnable(loadMembersUseCase, 18));
                    // Only a followed feed with no avatars yet waits for the network result. Every
                    // other case returns the current list at once while any refresh continues.
                    if (list.isEmpty() && loadMembersUseCase.isFollowed(liveFeed)) {
                        return refreshTask.onSuccess(new ActionRouter(4));
                    }
                }
                Ln.d("LoadMembersUseCase", "Returning: %d avatars", Integer.valueOf(list.size()));
                return Task2.forResult(j0_2.v(list));
            case 7:
                ZenteTorProvider localZenteTorProvider = (LocalZenteTorProvider) first;
                Object[] objArr = {(String) second};
                com.yahoo.squidb.data.a_2 skillLevel = (SkillLevel) obj;
                localZenteTorProvider.getClass();
                // The skill level's zenteTor property is parsed, with a label that names the skill
                // level's id.
                ZenteTorJson zenteTorJson = localZenteTorProvider.parseZenteTor(skillLevel.get(SkillLevel.zenteTorProperty), String.format(Locale.ROOT, "skill level (id=%s)", objArr));
                // A null parse result ends with NoContentException. Otherwise the JSON is mapped
                // together with the skill level's reading time.
                if (zenteTorJson != null) {
                    return localZenteTorProvider.mapZenteTor(zenteTorJson, skillLevel.get(SkillLevel.contentReadingTimeProperty));
                }
                throw new NoContentException();
            case 11:
                StreakCounterInitializer streakCounterInitializer = (StreakCounterInitializer) second;
                Container container = (Container) first;
                StreakCurrent streakCurrent = (StreakCurrent) obj;
                streakCounterInitializer.getClass();
                ((MviContainer) container).updateState(new DispatchingCallback(12, streakCounterInitializer, streakCurrent));
                return Task2.delay(2500L);
            case 13:
                CalendarDependencies calendarDependencies = (CalendarDependencies) first;
                q3_2 dateRange = (q3_2) second;
                Collection collection = (List) obj;
                calendarDependencies.getClass();
                // streak days keyed by day of month
                Map map = (Map) ((List) android.support.v4.media.session.f_2.g(29, collection.stream()).collect(Collectors.toList())).stream().collect(Collectors.toMap(new PropertyExtractor(2), new JournalModelMapper(17)));
                Clock weekCalculator = calendarDependencies.weekCalculator;
                Locale locale = calendarDependencies.localeProvider.resolveLocale();
                weekCalculator.getClass();
                // This value is compared below with Joda's getDayOfWeek, which numbers Monday 1
                // through Sunday 7, so both must use that numbering.
                int firstDayOfWeek = Clock.firstDayOfWeek(locale);
                int days = Days.daysBetween((DateTime) dateRange.c, (DateTime) dateRange.d).getDays();
                ArrayList arrayList = new ArrayList();
                List week = new ArrayList();
                // Both ends of the range are included, because the loop runs days + 1 times.
                for (int dayOffset = 0; dayOffset <= days; dayOffset++) {
                    DateTime day = ((DateTime) dateRange.c).plusDays(dayOffset);
                    StreakDay streakDay = (StreakDay) map.get(day.getDayOfMonth());
                    // A new row starts on the first day of the range and whenever a day falls on
                    // the locale's first weekday.
                    if (dayOffset == 0 || day.getDayOfWeek() == firstDayOfWeek) {
                        // Take a range from a Wednesday to the Friday of the following week, with
                        // Monday as the first weekday. Days is 9, and the ten days form the rows
                        // Wednesday to Sunday and Monday to Friday.
                        week = new ArrayList();
                        arrayList.add(week);
                    }
                    CalendarDayModel.Builder dayBuilder = CalendarDay.builder();
                    Integer dayOfMonth = day.getDayOfMonth();
                    if (dayOfMonth != null) {
                        dayBuilder.day = dayOfMonth;
                        // A day without a streak record is inactive and has no trophy. Active
                        // means any state other than NONE, trophy level 1 marks single, and level
                        // 2 or more marks multiple.
                        dayBuilder.active = streakDay != null && streakDay.getStreakState() != StreakState.NONE;
                        dayBuilder.frozen = streakDay != null && streakDay.getStreakState() == StreakState.FROZEN;
                        dayBuilder.single = streakDay != null && streakDay.getTrophyLevel() == 1;
                        dayBuilder.multiple = streakDay != null && streakDay.getTrophyLevel() >= 2;
                        week.add(dayBuilder.build());
                    } else {
                        throw new NullPointerException("Null day");
                    }
                }
                return arrayList;
            case 15:
                ((HabitCompletionLottieProvider) first).lottieMapper.sync((List) obj, (SyncMode) second, null);
                return GarviDexModel.INSTANCE;
            case 16:
                ((RingtoneFetcher) first).converter.sync((List) obj, (SyncMode) second, null);
                return GarviDexModel.INSTANCE;
            case 17:
                UpdateRequester updateRequester = (UpdateRequester) first;
                // Starts one task per element of the set in second through ConfigMapper 12. The
                // returned task completes without a value once all of them are done.
                return Task2.whenAll((List) ((Set) second).stream().map(new ConfigMapper(updateRequester, 12)).collect(Collectors.toList())).makeVoid();
            case 18:
                DravoVioLoader dravoVioLoader = (DravoVioLoader) first;
                SyncMode syncMode = (SyncMode) second;
                Object[] objArr2 = new Object[1];
                List records = (List) obj;
                dravoVioLoader.getClass();
                // Must run on the sync executor; the assertion checks this before any record is
                // written.
                RuntimeAssert.assertOnSyncExecutor();
                dravoVioLoader.dravoVioMapper.sync(records, syncMode, null);
                objArr2[0] = Integer.valueOf(records.size());
                // The log reports how many records were passed to the sync.
                Ln.d("SyncDravoVioListUseCase", "Sync finished for %d records", objArr2);
                return GarviDexModel.INSTANCE;
            case 20:
                BackupManager backupManager = (BackupManager) first;
                BackupUploadInfo backupFile = (BackupUploadInfo) second;
                String fcmToken = (String) obj;
                BackupRepository backupRepository = backupManager.backupApi;
                // The device's details come from the repository's device state (OnboardingState),
                // the user id from the backup policy's session, as for the upload details.
                OnboardingState deviceInfoStorage = backupRepository.options;
                String userId = backupManager.backupPolicy.userSession.getUserId();
                // Fills the backup record with the upload's file name, fixed app version, platform
                // and database version values, the device model and the token received as input.
                // It then posts the record under the current user's id.
                NewBackupJson newBackupJson = new NewBackupJson();
                newBackupJson.backupFileName = backupFile.fileName;
                deviceInfoStorage.getAppVersionCode();
                newBackupJson.appVersion = 40001;
                deviceInfoStorage.getPlatform();
                newBackupJson.platform = "android";
                newBackupJson.deviceName = deviceInfoStorage.getDeviceModel();
                newBackupJson.fcmToken = fcmToken;
                newBackupJson.dbVersion = 126;
                return backupRepository.remoteSource.addBackup(userId, newBackupJson);
            case 22:
                GarviDexDownloadManager garviDexDownloadManager = (GarviDexDownloadManager) first;
                // The entry is downloaded in the background through TaskCallable 4, with the
                // GarviDexEntry from second.
                return Task2.callInBackground(new TaskCallable(4, garviDexDownloadManager, (DownloadManager.DownloadEntry) obj, (GarviDexEntry) second));
            default:
                ((Capture) first).setValueOptional(((Optional) obj).map(new ValueExtractor(27)));
                return (GarviDexModel) second;
        }
    }

    @Override
    public final Object reduce2(Object obj) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 1:
                JournalPresenter journalDayPresenter = (JournalPresenter) first;
                // Delegates to the journal day factory, passing the date from second.
                return journalDayPresenter.journalDayFactory.refreshDay((JournalDay) obj, (LocalDate) second);
            case 2:
                // Here first holds the DayItemsStatus and second holds the date of the entry.
                return ((JournalDay) obj).withEntry((LocalDate) second, (DayItemsStatus) first);
            case 5:
                GoalStepViewModel goalStepViewModel = (GoalStepViewModel) first;
                GoalStepBase goalStepBase = (GoalStepBase) obj;
                goalStepViewModel.getClass();
                ArrayList arrayList = new ArrayList();
                double checkedCount = 0.0d;
                for (BravoFenBase bravoFenBase : goalStepBase.getChoices()) {
                    BravoFen.Builder choiceBuilder = bravoFenBase.toBuilder();
                    // In single-choice mode every choice starts unchecked, so only the tapped one
                    // ends up checked. In multi-choice mode the other choices keep their state and
                    // only the tapped one flips.
                    boolean checked = !goalStepBase.isSingleChoice() ? bravoFenBase.isChecked() : false;
                    // the tapped choice toggles
                    if (bravoFenBase.getValue().equals((String) second)) {
                        checked = !checked;
                    }
                    choiceBuilder.isChecked = Boolean.valueOf(checked);
                    arrayList.add(choiceBuilder.build());
                    if (checked) {
                        checkedCount += 1.0d;
                    }
                }
                GoalStepMultiChoiceState.Builder stateBuilder = (GoalStepMultiChoiceState.Builder) goalStepBase.toBuilder();
                stateBuilder.setChoices(arrayList);
                // Multi-choice progress is the checked share, so 2 of 4 checked gives 0.5. Single
                // choice always reports 1.0.
                stateBuilder.progress = !goalStepBase.isSingleChoice() ? checkedCount / goalStepBase.getChoices().size() : 1.0d;
                // The CTA is enabled once at least one choice is checked.
                stateBuilder.ctaEnabled = Boolean.valueOf(checkedCount > 0.0d);
                // A single choice with a hidden CTA advances at once. This happens from inside the
                // reducer, before the new state is returned.
                if (goalStepBase.isSingleChoice() && goalStepBase.isHideCta()) {
                    goalStepViewModel.continueToNextStep();
                }
                return stateBuilder.build();
            case 12:
                StreakCounterInitializer streakCounterInitializer = (StreakCounterInitializer) first;
                StreakCurrent streakCurrent = (StreakCurrent) second;
                StreakCounterState streakCounterState = (StreakCounterState) obj;
                StreakScheduler streakScheduler = streakCounterInitializer.scheduler;
                int hourOfDay = streakScheduler.clock.now().getHourOfDay();
                // Night runs from 21:00 until the day-end hour from preferences. With a value of
                // 4, the hours 21 to 23 and 0 to 3 count as night.
                boolean isNight = hourOfDay >= 21 || hourOfDay < streakScheduler.dayEndPreference.getValue().intValue();
                StreakCounterStateValue.Builder builder = streakCounterState.toBuilder();
                // The streak length is always copied, even when the icon stays the same.
                builder.streakLength = Integer.valueOf(streakCurrent.getStreakLength());
                int streakIcon = 1;
                iconChoice:
                {
                    // At night, a running streak whose today entry is missing or not AWARDED gets
                    // icon 6, and the checks below are skipped.
                    if (isNight) {
                        Optional<StreakDay> today = streakCurrent.getToday();
                        if (!(today.isPresent() && today.get().getStreakState() == StreakState.AWARDED) && streakCurrent.getStreakLength() > 0) {
                            streakIcon = 6;
                            break iconChoice;
                        }
                    }
                    // Otherwise, icon 3 applies when the freeze animation has not played, the
                    // streak is ongoing and today has no entry. After that, completion counts 1, 2
                    // and 0 give icons 4, 5 and 2, and anything else keeps 1.
                    if (!streakCounterState.isFreezeAnimationPlayed() && streakCurrent.isOngoing() && !streakCurrent.getToday().isPresent()) {
                        streakIcon = 3;
                    } else if (StreakDayMatcher.hasCompletionCount(streakCurrent.getToday(), 1)) {
                        streakIcon = 4;
                    } else if (StreakDayMatcher.hasCompletionCount(streakCurrent.getToday(), 2)) {
                        streakIcon = 5;
                    } else if (StreakDayMatcher.hasCompletionCount(streakCurrent.getToday(), 0)) {
                        streakIcon = 2;
                    }
                }
                // The icon and the freezeAnimationPlayed reset are written only when the icon
                // changes, so an unchanged icon keeps the current flag.
                if (streakIcon != streakCounterState.getStreakIcon()) {
                    if (streakIcon != 0) {
                        builder.streakIcon = streakIcon;
                        builder.freezeAnimationPlayed = Boolean.FALSE;
                    } else {
                        throw new NullPointerException("Null streakIcon");
                    }
                }
                return builder.build();
            default:
                StreakViewModel streakViewModel = (StreakViewModel) first;
                CalendarMonth calendarMonth = (CalendarMonth) second;
                StreakStateValue streakCalendarState = (StreakStateValue) obj;
                // Merges the month from second into the calendar state through the view model's
                // dependencies.
                return streakViewModel.dependencies.updateMonth(calendarMonth, streakCalendarState);
        }
    }

    /**
     * Sets the same fields as the first constructor but takes second, then first, then kind, so
     * callers must pass arguments in that order.
     */
    public DispatchingCallback(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
