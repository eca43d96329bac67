/*
 * Bundles many small callbacks into one class: it implements view-action, callback, function, MVI
 * action, reducer and auth-listener interfaces, and each interface method switches on the integer
 * kind to pick one step. The constructor only stores target and kind. Each case casts target, and
 * the method argument, to the types it needs, so a caller must pair a kind with a matching target
 * or the cast throws ClassCastException. A kind that a method does not handle falls into that
 * method's default case, which assumes its own target type, while reduce2 and onAuthEvent ignore
 * kind entirely. Some cases feed each other, e.g. accept's default case creates a kind 27 instance
 * to show a challenge through accept2.
 */
package actions;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.auth.AuthProvider;
import app.auth.UserAuthManager;
import app.calendar.AvailabilityChecker;
import app.callbacks.SwitchCallback;
import app.journal3.TakePictureState;
import photopicker.PhotoPickerAction;
import app.journal3.JournalTakePictureHost;
import app.challenge2.ChallengeBasePresenter;
import app.challenge2.ChallengeView;
import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.SolneZoStatusTask;
import app.challenge3.SolneZoView;
import torteno.TorteNoPresenter;
import torteno.TorteNoView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.superpower.SuperPower;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.feature.shortener.data.model.json.ShortenerResponseJson;
import co.sylavik.shared.operation.UploadJournalEntryOperation;
import app.ritual3.RitualPresenter;
import app.congrats.CongratsPresenter;
import app.ui.today.DispatchConsumer;
import app.ui.today.MultiActionConsumer;
import content.ContentItem;
import content.FeedComment;
import tn.FeedTypeKey;
import app.feed.model.ItemAction;
import app.android.TaskContinuation;
import app.android.TaskRunner;
import app.decoration.MixedActionDispatcher;
import app.dispatch6.DispatchingCallback;
import app.dispatch6.JournalDay;
import app.journal.model.DayItemsStatus;
import app.journalhome.JournalHomeStateImpl;
import app.dispatch6.TaskDispatcher;
import app.download2.DownloadManager;
import app.journal.model.JournalDayInfo;
import feed3.FeedPresenter;
import feed3.FeedView;
import app.freshchat.FreshchatUserSession;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.journal2.ActionRouter;
import app.journal2.JournalEditorPresenter;
import app.journal2.JournalEditorState2;
import app.journal.JournalModelMapper;
import app.welvodex.ChallengesPresenter;
import question.QuestionTypeMatcher;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import cyvonia.CyvoNiaRepository;
import app.content3.MappingFunction;
import app.content3.OperationHolder;
import paging.PagedContentEffect;
import app.postdetails.PostDetailsPresenter;
import app.postdetails.PostDetailsView;
import app.postdetails.SwitchTask;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.sections.model.ProfilePresenter;
import app.repository.DravoVioRepository;
import coaching2.CoachingPresenter;
import app.ritual3.RitualView;
import app.congrat.scenes.MultiTaskHandler;
import app.presenter.DefaultScreenPresenter;
import app.dravovio.sync.DravoVioSyncDependencies;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.dravovio.sync.UpdateRequester;
import app.streak.StreakCounterInitializer;
import superpower.SuperPowerListPresenter;
import superpower.SuperPowerListView;
import chat.FreshchatSupport;
import app.sync.SyncMode;
import app.task.Task2;
import org.joda.time.LocalDate;
import timer.TickTask;
import app.capture.EventSink;
import app.training2.TrainingSyncTask;
import tutorialsteps.TutorialStepItemData;
import app.dorvoza.PresenterCallback;
import app.work.tasks.MultiTask;

import com.freshchat.consumer.sdk.Freshchat;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.stream.Collectors;

public final class ActionDispatcher
        implements BasePresenter.ViewAction,
        Callback,
        ThrowingFunction,
        Action,
        Reducer,
        UserAuthManager.AuthListener {
    // Selects which of the bundled callbacks this instance runs.
    public final int kind;
    /**
     * Receiver of the chosen case, stored untyped; its real type depends on kind and on which
     * interface method is called, e.g. CircleListPresenter for accept2 kind 0, LocalDate for
     * reduce2, FreshchatUserSession for onAuthEvent.
     */
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Handles kinds 0, 3, 6, 7, 8, 25, 27 and 28; every other kind lands in the super power list
     * case, which casts target to SuperPowerListPresenter.
     */
    @Override
    public final void accept2(ScreenNamed screenNamed) {
        // Stays null when the create_circle_enabled flag is off, so in that case showToast is
        // called with null.
        String stringOrDefault = null;
        switch (this.kind) {
            case 0:
                CircleListPresenter circleListPresenter = (CircleListPresenter) this.target;
                AggregatedFeedView aggregatedFeedView = (AggregatedFeedView) screenNamed;
                if (circleListPresenter.features.evaluateFlag("create_circle_enabled")) {
                    // An unset key yields the empty default, which then goes through the same
                    // checks as a real value.
                    stringOrDefault = circleListPresenter.remoteConfig.getString("config_create_circle_deeplink", "");
                    boolean z = !b2_2.q0(stringOrDefault);
                    // A plain substring test: any deeplink containing circles/createDorvoZa
                    // anywhere, with a prefix or query around it, counts as a match.
                    boolean contains = stringOrDefault.contains("circles/createDorvoZa");
                    // The remote deeplink is replaced when it fails the b2_2.q0 check or when it
                    // already points at createDorvoZa. Which of the two templates is used
                    // then depends only on whether a config is present.
                    if (!z || contains) {
                        if (!circleListPresenter.config.getConfig().isPresent()) {
                            stringOrDefault = "{{APPLICATION_ID}}://circles/create";
                        } else {
                            stringOrDefault = "{{APPLICATION_ID}}://circles/createDorvoZa";
                        }
                    }
                }
                aggregatedFeedView.showToast(stringOrDefault);
                return;
            case 3:
                TorteNoPresenter torteNoPresenter = (TorteNoPresenter) this.target;
                TorteNoView torteNoView = (TorteNoView) screenNamed;
                HashSet hashSet = torteNoPresenter.joinedCircles;
                torteNoView.showJoinedCircles(hashSet);
                // Compares with >=, so a joined set larger than maxCircles also counts as
                // complete. Example: with maxCircles 3 and 2 joined, the view gets the empty state
                // and progress 2 of 3; with 3 joined it gets the all-joined state and progress 3
                // of 3.
                if (hashSet.size() >= torteNoPresenter.maxCircles) {
                    torteNoView.showAllCirclesJoined();
                } else {
                    torteNoView.showEmptyState();
                }
                torteNoView.showProgress(hashSet.size(), torteNoPresenter.maxCircles);
                return;
            case 6:
                // Here target is the comment itself, not a presenter; only COPY and REPORT are
                // offered for it.
                FeedComment feed = (FeedComment) this.target;
                ((PostDetailsView) screenNamed).showUserBadges(feed, new ItemAction[]{ItemAction.COPY, ItemAction.REPORT});
                return;
            case 7:
                PostDetailsPresenter postDetailsPresenter = (PostDetailsPresenter) this.target;
                PostDetailsView postDetailsView = (PostDetailsView) screenNamed;
                // The error for the comment target is shown first, then the reported message; both
                // run on every call.
                postDetailsView.showError(postDetailsPresenter.commentTarget);
                postDetailsView.showReportedMessage();
                return;
            case 8:
                FeedPresenter feedPresenter = (FeedPresenter) this.target;
                ((FeedView) screenNamed).showPost(feedPresenter.feedPost);
                return;
            case 25:
                RitualPresenter coachingPresenter = (RitualPresenter) this.target;
                RitualView ritualView = (RitualView) screenNamed;
                // getClass() on a null target throws NullPointerException before the view is
                // changed or the event tracked.
                coachingPresenter.getClass();
                ritualView.onRitualSkipped();
                // The skip is shown on the view before the RITUAL_SKIP event is tracked under the
                // presenter's current screen name.
                AnalyticsEvent.trackRitualEvent(coachingPresenter.currentScreenName(), null, coachingPresenter.ritual, HabitEventType.RITUAL_SKIP);
                return;
            case 27:
                Dravovio dravovio = (Dravovio) this.target;
                ((ChallengeView) screenNamed).showChallenge(dravovio);
                return;
            case 28:
                ChallengeIntroPresenter challengeIntroPresenter = (ChallengeIntroPresenter) this.target;
                SolneZoView solneZoView = (SolneZoView) screenNamed;
                // navigator stays null until SceneRouter's challenge-intro case stores a loaded
                // intro model, so no reload or delayed status check runs before the intro has
                // loaded.
                if (challengeIntroPresenter.navigator != null) {
                    try {
                        // A failing reload is logged and swallowed so that the delayed status task
                        // below is still scheduled.
                        challengeIntroPresenter.reloadState();
                    } catch (Exception e) {
                        Ln.e("ChallengeIntroPresenter", e, "Cannot auto refresh view");
                    }
                    // 15000 ms is 15 s before SolneZoStatusTask runs on Task2.executor.
                    Task2.delay(15000L).continueWithTask(new SolneZoStatusTask(challengeIntroPresenter, 2), Task2.DEFAULT_EXECUTOR, null);
                }
                return;
            default:
                SuperPowerListPresenter superPowerListPresenter = (SuperPowerListPresenter) this.target;
                SuperPowerListView superPowerListView = (SuperPowerListView) screenNamed;
                // The selected list is read before configProvider.refresh() is called, and the
                // required minimum after it; each call keeps this order.
                List<SuperPower> selectedSuperPowers = superPowerListPresenter.superPowerConfig.getSuperPowerList();
                superPowerListPresenter.configProvider.refresh();
                superPowerListView.showSelectedSuperPowers(selectedSuperPowers);
                superPowerListView.showProgress(superPowerListPresenter.superPowerConfig.getRequiredMinimum());
                return;
        }
    }

    /**
     * Handles kinds 11, 13, 15, 16 and 18 against the MVI container; any other kind treats target
     * as TutorialStepItemData and only updates state.
     */
    @Override
    public final void apply2(MviContainer mviContainer) {
        switch (this.kind) {
            case 11:
                JournalEditorPresenter journalEditorPresenter = (JournalEditorPresenter) this.target;
                journalEditorPresenter.getClass();
                JournalEditorState2 journalEditorState2 = (JournalEditorState2) mviContainer.state;
                // The subtitle is the chosen image. Removing it from a new entry (no entry type)
                // deletes the local picture file; saved entries and web addresses are left alone.
                boolean entryTypeMatches = b2_2.v0(journalEditorState2.getEntryType());
                String subtitle = journalEditorState2.getSubtitle();
                if (entryTypeMatches && subtitle != null && !b2_2.z0(subtitle)) {
                    journalEditorPresenter.fileStorage.deletePath(subtitle);
                }
                // The state update runs whether or not a file was deleted.
                mviContainer.updateState(new SwitchCallback(23));
                return;
            case 13:
                JournalTakePictureHost journalTakePictureHost = (JournalTakePictureHost) this.target;
                journalTakePictureHost.getClass();
                // When selfie capture is off, no countdown starts and only the main picture
                // selection effect is posted.
                if (((TakePictureState) mviContainer.state).isSelfieCaptureEnabled()) {
                    // The countdown lives in the host's eventSink. remaining is reset to 3 and any
                    // running timer is cancelled before a new one starts, so a repeated trigger
                    // does not leave two timers ticking on the same state.
                    EventSink timerState = journalTakePictureHost.eventSink;
                    timerState.remaining = 3L;
                    Timer timer = timerState.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    Timer timer2 = new Timer();
                    timerState.timer = timer2;
                    // TickTask first runs after 1000 ms and then every 1000 ms on the Timer's own
                    // thread, not the caller's.
                    timer2.scheduleAtFixedRate(new TickTask(timerState, journalTakePictureHost), 1000L, 1000L);
                    // Written fully qualified because this class's simple name is also
                    // ActionDispatcher.
                    mviContainer.updateState(new coaching2.ActionDispatcher(14));
                    return;
                }
                mviContainer.postSideEffect(PhotoPickerAction.Source.SELECT_MAIN_PICTURE);
                return;
            case 15:
                // Here target is the effect itself and is posted unchanged.
                mviContainer.postSideEffect((PagedContentEffect) this.target);
                return;
            case 16:
                ProfilePresenter profilePresenter = (ProfilePresenter) this.target;
                // The event is sent only when pickPremiumSwitch returns non-null and the flag is
                // still false. The flag is set before tracking, so once it is true the Premium
                // Switch event is skipped on later calls.
                if (profilePresenter.pickPremiumSwitch() != null && !profilePresenter.hasPendingRefresh) {
                    profilePresenter.hasPendingRefresh = true;
                    AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Screen", "ProfileMviHost", "Type", null);
                    profilePresenter.analytics.trackEventWithProperties("Premium Switch Presented In Profile", eventParams);
                }
                // The profile load runs whether or not the event was sent. Its sections go to the
                // container's state (DispatchingCallback 8).
                Task2.call(new MultiTask(profilePresenter, 13)).onSuccessTask(new TaskContinuation(profilePresenter, 27)).peek(new DispatchingCallback(profilePresenter, mviContainer, 8));
                return;
            case 18:
                StreakCounterInitializer streakCounterInitializer = (StreakCounterInitializer) this.target;
                // getClass() makes a null availability checker fail at once with
                // NullPointerException rather than inside the task.
                AvailabilityChecker availabilityChecker = streakCounterInitializer.availability;
                availabilityChecker.getClass();
                // Each continueWithTask step is chained after the previous task. The container is
                // passed both to the last continuation and to TaskDispatcher 7, with ActionRouter
                // 10 as the second subscriber argument.
                Task2.call(new TaskRunner(availabilityChecker, 22)).continueWithTask(new cyvonia.ActionDispatcher(streakCounterInitializer, 3)).continueWithTask(new DispatchingCallback(streakCounterInitializer, mviContainer, 11))
                        .subscribe(new TaskDispatcher(7, streakCounterInitializer, mviContainer), new ActionRouter(10));
                return;
            default:
                TutorialStepItemData tutorialStepItemData = (TutorialStepItemData) this.target;
                mviContainer.updateState(new MultiTaskHandler(tutorialStepItemData, 16));
                return;
        }
    }

    /**
     * Handles kinds 1, 2, 4, 9, 10, 14, 17 and 24; any other kind treats target as a
     * ChallengeBasePresenter and obj as a list of Dravovio.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                CongratsPresenter congratsPresenter = (CongratsPresenter) this.target;
                Optional optional = (Optional) obj;
                congratsPresenter.getClass();
                // An empty Optional does nothing; a present value goes to MultiActionConsumer 7.
                optional.ifPresent(new MultiActionConsumer(congratsPresenter, 7));
                return;
            case 2:
                DefaultScreenPresenter defaultScreenPresenter = (DefaultScreenPresenter) this.target;
                GarviDexModel garviDexModel = (GarviDexModel) obj;
                defaultScreenPresenter.getClass();
                // MixedActionDispatcher 27 runs on the view on every result, before either branch
                // below.
                defaultScreenPresenter.withView(new MixedActionDispatcher(27));
                // Readiness (the synced joined circles stored locally) is checked at result time,
                // not when the request started.
                if (defaultScreenPresenter.circlesRepository.hasJoinedCircles()) {
                    defaultScreenPresenter.withView(new SwitchCallback(1));
                    return;
                } else {
                    defaultScreenPresenter.withView(new PresenterCallback(5));
                    return;
                }
            case 4:
                CoachingPresenter seriesPresenter = (CoachingPresenter) this.target;
                ((Optional) obj).ifPresent(new DispatchConsumer(seriesPresenter, 9));
                return;
            case 9:
                ChallengesPresenter challengesPresenter = (ChallengesPresenter) this.target;
                // obj is not read; each call refreshes the challenges.
                challengesPresenter.refresh();
                return;
            case 10:
                OperationHolder operationHolder = (OperationHolder) this.target;
                operationHolder.getClass();
                // obj must be a String; a value of another type throws ClassCastException before
                // anything is enqueued.
                operationHolder.operation.enqueue(new UploadJournalEntryOperation((String) obj));
                return;
            case 14:
                ((CyvoNiaRepository) this.target).clearSeen();
                return;
            case 17:
                ShareData shareData = (ShareData) this.target;
                ShortenerResponseJson shortenerResponseJson = (ShortenerResponseJson) obj;
                // The shortened flag is set before the link is replaced with the short URL from
                // the response.
                shareData.getConfig().setShareLinkShorten(true);
                shareData.getConfig().setShareLink(shortenerResponseJson.getShortUrl());
                return;
            case 24:
                DownloadManager.DownloadProgress downloadProgress = (DownloadManager.DownloadProgress) this.target;
                ((DownloadManager.DownloadEntry) obj).progress = downloadProgress;
                return;
            default:
                BasePresenter basePresenter = (ChallengeBasePresenter) this.target;
                List<Dravovio> list = (List) obj;
                basePresenter.getClass();
                if (!list.isEmpty()) {
                    // Each item is flattened by JournalModelMapper 26 and mapped by
                    // MappingFunction 16, and duplicates are dropped by equals before collecting.
                    List<Dravovio> list2 = (List) list.stream().flatMap(new JournalModelMapper(26)).map(new MappingFunction(16)).distinct().collect(Collectors.toList());
                    if (!list2.isEmpty()) {
                        // Picks uniformly among the distinct results: with 3 of them, nextInt(3)
                        // gives an index from 0 to 2, so each has a one in three chance. An empty
                        // input or an empty result shows nothing.
                        Dravovio dravovio = list2.get(new Random().nextInt(list2.size()));
                        // Kind 27 makes accept2 call showChallenge with the chosen item.
                        basePresenter.withView(new ActionDispatcher(dravovio, 27));
                    }
                }
                return;
        }
    }

    /**
     * Handles kinds 5, 20, 21 and 16; any other kind reloads training categories. FORCE_UPDATE is
     * used by case 20 and the default case, while case 21 uses CONSIDER_UPDATE_TIME.
     */
    @Override
    public final Object apply3(Object obj) {
        SyncMode syncMode = SyncMode.FORCE_UPDATE;
        switch (this.kind) {
            case 5:
                PostDataMapper postDataMapper = (PostDataMapper) this.target;
                List list = (List) obj;
                FeedTypeKey feedTypeKey = PostDataMapper.DEFAULT_PHOTO_SIZE;
                postDataMapper.getClass();
                // Only the first item is kept: [a, b] gives Optional.of(a), and an empty list
                // gives Optional.empty().
                if (list.isEmpty()) {
                    return Optional.empty();
                }
                return Optional.of((ContentItem) list.get(0));
            case 20:
                UpdateRequester updateRequester = (UpdateRequester) this.target;
                Set set = (Set) obj;
                updateRequester.getClass();
                // The matcher is built from all ids the repository holds at call time. Skill
                // tracks are then loaded with FORCE_UPDATE, and after the load the incoming set
                // goes on to DispatchingCallback 17.
                QuestionTypeMatcher questionTypeMatcher = new QuestionTypeMatcher(updateRequester.repository.getAllIds(), 6);
                return updateRequester.loader.loadFilteredSkillTracks(syncMode, questionTypeMatcher)
                        .continueWithTask(new DispatchingCallback(17, updateRequester, set));
            case 21:
                DravoVioSyncDependencies dravoVioSyncDependencies = (DravoVioSyncDependencies) this.target;
                String str = (String) obj;
                SyncMode syncMode2 = SyncMode.CONSIDER_UPDATE_TIME;
                SyncDravoVioUseCase syncDravoVioUseCase = dravoVioSyncDependencies.syncUseCase;
                DravoVioRepository dravoVioRepository = syncDravoVioUseCase.localStore;
                dravoVioRepository.getClass();
                // Counts Skill rows whose id column equals str, and separately the local skill
                // store's entries for that id.
                int count = dravoVioRepository.database.count(Skill.class, Skill.idColumn.equalTo(str));
                int countLocal = syncDravoVioUseCase.localSkillStore.countBySkillId(str);
                // Only a count of exactly one in each store takes the first-goal sync; counts of 1
                // and 0, or 2 and 1, fall through to syncIfNeeded.
                if (count == 1 && countLocal == 1) {
                    return syncDravoVioUseCase.syncFirstGoal(str, syncMode2, null);
                }
                return syncDravoVioUseCase.syncIfNeeded(syncMode2, str);
            case 16:
                // The journal day load's last step (dispatch6.SelectDateAction): the day's note
                // (ContinuationCallback 11) completes the day's state, which the day then holds
                // as loaded (postdetails.SwitchTask 3).
                JournalHomeStateImpl.Builder details = (JournalHomeStateImpl.Builder) this.target;
                // obj must be the Optional note. It is set on the builder before build(), so the
                // built state carries it.
                details.dayNote = (Optional) obj;
                return new DayItemsStatus.Loaded(details.build());
            default:
                TrainingSyncTask trainingRefresher = (TrainingSyncTask) this.target;
                // obj is ignored; categories are always fetched with FORCE_UPDATE.
                return trainingRefresher.fetcher.fetchTrainingCategories(syncMode);
        }
    }

    /**
     * Ignores kind: target must be a LocalDate, and the returned day is what withEntry gives after
     * putting JournalDayInfo.EMPTY at that date.
     */
    @Override
    public final Object reduce2(Object obj) {
        LocalDate localDate = (LocalDate) this.target;
        return ((JournalDay) obj).withEntry(localDate, JournalDayInfo.EMPTY);
    }

    /**
     * Ignores kind. A null authId, or one without a userId, first resets the Freshchat user. Both
     * branches then run SwitchTask 11 with the session and the same authId, which may be null.
     */
    @Override
    public final void onAuthEvent(AuthProvider.AuthId authId) {
        FreshchatUserSession freshchatUserSession = (FreshchatUserSession) this.target;
        freshchatUserSession.getClass();
        Task2 task;
        if (authId == null || authId.userId == null) {
            // The session object must also be a FreshchatSupport for this cast to reach its
            // context.
            Freshchat.resetUser(((FreshchatSupport) freshchatUserSession).context);
            task = Task2.empty();
        } else {
            task = Task2.empty();
        }
        task.continueWith(new SwitchTask(11, freshchatUserSession, authId));
    }
}
