/*
 * Does one small step chosen by the integer kind, using the target object given at construction.
 * Each interface method casts target, and often its argument or screen, to the types its branch
 * for kind expects. The steps are: rendering presenter state onto a screen, building a profile
 * questionnaire side effect, handling finished async results, transforming task values and
 * reducing streak counter state. A kind that does not match the target's runtime type, or the
 * method it is called through, fails with ClassCastException. Unlisted kinds fall into each
 * switch's default branch, and apply2 and reduce2 ignore kind entirely.
 */
package cyvonia;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.android.DispatchConsumer;
import app.auth.UserAuthManager;
import app.dailycheck2.BackupManager;
import app.ui.PresenterAction;
import app.callback.MultiCallback;
import app.backup.BackupRepository;
import app.challenge.MainView;
import app.challenge.WeeklyChallengePresenter;
import app.challenge3.AlnoTraPresenter;
import app.challenge3.JoinChallengeAction;
import app.challenge2.ChallengeListPresenter;
import app.challenge5.ChallengeList;
import config.AppInfo;
import app.content5.ZenteTorBase;
import app.content4.TaskContinuation;
import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;
import app.editorial.ValueExtractor;
import app.feedback.ChatbotFeedbackPresenter;
import app.feedback.view.FeedbackViewAction;
import habit.HabitFilter;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.habit3.CreateHabitPresenter;
import app.habit3.CreateHabitView;
import app.today2.TodayView;
import app.login.LoginView;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.notifications.UnseenCountLoader;
import app.onboarding2.OnboardingView;
import app.callbacks4.LorviTroPresenter;
import app.questionnaire.QuestionnaireUrlStep;
import app.ritual3.RitualPresenter;
import app.ritual3.RitualView;
import app.routine.RoutinePresenter;
import app.routine.RoutineView;
import app.section.SectionPresenter;
import app.section.SectionView;
import app.sections.model.ProfilePresenter;
import app.sections.model.ProfileTask;
import app.sections.model.ShowFeedback;
import app.sections.model.ShowFeedbackUnavailable;
import app.sections.model.RefreshDayCommand;
import app.dravovio.sync.DravoVioSyncDependencies;
import app.storage.UserStorage;
import app.streak.StreakCounterInitializer;
import app.streak.StreakCounterState;
import app.streak.StreakCounterStateValue;
import app.calendar.UserSessionSource;
import app.database.MiscUtils;
import app.sync3.ContentUpdateSyncScheduler;
import app.sync3.DravoVioSyncScheduler;
import app.sync3.SyncAllContentUseCase;
import app.task.Task;
import app.dailycheck.DeferredTask;
import app.time.DateUtils;
import app.today.sections.ContentFetcher;
import app.today.sections.TodayItemsUseCase;
import app.content2.ContentPresenter;

import batch.ItemProcessor;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.OnboardingStepBodyMeasurement;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;
import providers.DependenciesProvider;

import com.yahoo.squidb.data.SquidDatabase;

import feed2.CurrentRitualItem;
import feed2.ItemInfo;

import interstitial.InterstitialPresenter;
import interstitial.InterstitialView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.camera.impl.DispatchingCallback;

/**
 * Functional action.
 */
public final class ActionDispatcher implements Callback, Action, ThrowingFunction, Reducer, BasePresenter.ViewAction {

    /**
     * The object each branch casts and works on; its runtime type must be the one the branch
     * selected by kind expects.
     */
    public final Object target;
    /**
     * Selects the branch in each switch; the values listed in accept2, accept and apply3 do not
     * overlap, and any other value reaches that method's default branch.
     */
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        // Casts screen to the view type paired with this kind and pushes the target's data to it;
        // the screen must be the matching view or the cast fails.
        switch (kind) {
            case 12: {
                InterstitialPresenter presenter = (InterstitialPresenter) target;
                ((InterstitialView) screen).showInterstitial(presenter.screen, presenter.title);
                // Tracking happens only after the interstitial is shown, and it reports the same
                // screen object as a RITUAL_START event under the presenter's current screen name.
                AnalyticsEvent.trackRitualEvent(presenter.currentScreenName(), null, presenter.screen, HabitEventType.RITUAL_START);
                return;
            }
            case 13: {
                RitualPresenter presenter = (RitualPresenter) target;
                ((RitualView) screen).showRitualMessage(presenter.ritual, presenter.ritualTitle);
                AnalyticsEvent.trackRitualEvent(presenter.currentScreenName(), null, presenter.ritual, HabitEventType.RITUAL_START);
                return;
            }
            case 16: {
                CreateHabitPresenter presenter = (CreateHabitPresenter) target;
                ((CreateHabitView) screen).showHabitPreview(presenter.habit);
                return;
            }
            case 17: {
                RoutinePresenter presenter = (RoutinePresenter) target;
                ((RoutineView) screen).onItemsChanged(presenter.entries, presenter.hasPending);
                return;
            }
            case 18: {
                SectionPresenter presenter = (SectionPresenter) target;
                ((SectionView) screen).showSection(presenter.section);
                return;
            }
            case 19: {
                Exception exception = (Exception) target;
                ((LoginView) screen).showError(exception);
                return;
            }
            case 20: {
                ItemInfo itemInfo = (ItemInfo) target;
                ((TodayView) screen).showItemInfo(itemInfo);
                return;
            }
            // This case does not read target, so any target works here.
            case 21:
                ((TodayView) screen).showEmptyState();
                return;
            case 22: {
                CurrentRitualItem currentRitualItem = (CurrentRitualItem) target;
                ((TodayView) screen).showItemInfo(currentRitualItem);
                return;
            }
            case 25: {
                WeeklyChallengePresenter presenter = (WeeklyChallengePresenter) target;
                MainView view = (MainView) screen;
                // The resumed flag is set before showSuccess, so any code the view triggers
                // already sees the presenter as resumed.
                presenter.resumed = true;
                view.showSuccess();
                return;
            }
            case 26: {
                OnboardingStepWebView webView = (OnboardingStepWebView) target;
                OnboardingView view = (OnboardingView) screen;
                view.showWebView(webView);
                return;
            }
            // Reached by every kind not listed above, so the target must be an
            // OnboardingStepBodyMeasurement and the screen an OnboardingView.
            default: {
                OnboardingStepBodyMeasurement measurement = (OnboardingStepBodyMeasurement) target;
                OnboardingView view = (OnboardingView) screen;
                view.showBodyMeasurement(measurement);
                return;
            }
        }
    }

    @Override
    public final void apply2(MviContainer container) {
        // Ignores kind; the target is always treated as a ProfilePresenter.
        ProfilePresenter presenter = (ProfilePresenter) target;

        // With this flag on, the profile uses the questionnaire URL or posts ShowFeedback; with it
        // off, it posts ShowFeedbackUnavailable.
        if (presenter.feature.isEnabled("chat_bot_disabled")) {
            String questionnaireUrl = presenter.remoteConfig.getString("config_feedback_questionnaire");

            // The questionnaire is used only while the device is online and its URL passes both
            // b2_2 checks.
            if (b2_2.t0(questionnaireUrl) && presenter.networkStatusWatcher.isConnected() && b2_2.z0(questionnaireUrl)) {
                DependenciesProvider useCase = presenter.questionnaire;
                UserAuthManager authManager = useCase.authManager;
                AppInfo appInfo = useCase.appInfo;
                UserStorage userStorage = useCase.userStorage;
                // Each path through the labeled block assigns task exactly once before it is
                // continued below: the raw URL on a parse failure, the partly built URL on a
                // parameter failure, or the token-dependent task.
                Task task;
                buildUrl:
                {
                    DeepLinkParams params;
                    try {
                        // If parsing fails, the unmodified questionnaire URL is used as the
                        // result.
                        params = DeepLinkParser.parse(questionnaireUrl);
                    } catch (Exception e) {
                        Ln.d("GetQuestionnaireUrlWithParamsUseCase", "Error uri building, url: ".concat(questionnaireUrl));
                        task = Task.forResult(questionnaireUrl);
                        break buildUrl;
                    }
                    try {
                        // Platform, application id and app version are sent as fixed values
                        appInfo.getPlatform();
                        params.addParam("platform", "android");
                        appInfo.getApplicationId();
                        params.addParam("application_id", "com.example.app");
                        appInfo.getAppVersion();
                        params.addParam("app_version", "4.0");
                        // Sent as the text form of the boolean, "true" or "false".
                        params.addParam("is_premium", String.valueOf(userStorage.isPremium()));
                        params.addParam("user_id", userStorage.getUserId());
                        params.addParam("name", userStorage.getDisplayName());
                        String latestProduct = userStorage.getLatestPurchasedProduct();
                        params.addParam("latest_purchased_product", latestProduct);
                        params.addParam("product_id", latestProduct);
                        // The purchase date is optional; when it is null, neither
                        // days_count_from_purchase nor latest_purchased_product_date is added.
                        DateTime purchaseDate = userStorage.store.getDate("latestPurchasedProductDate");
                        if (purchaseDate != null) {
                            DateTime now = useCase.clock.now();
                            // The day count comes from DateUtils.daysBetween, from the purchase
                            // date to the use case clock's current time.
                            params.addParam("days_count_from_purchase",
                                    String.valueOf(DateUtils.daysBetween(purchaseDate, now)));
                            params.addParam("latest_purchased_product_date", purchaseDate.toString("dd-MM-yyyy"));
                        }
                        // A null email is sent as an empty string, so the email parameter is
                        // always present.
                        params.addParam("email", authManager.getEmail() != null ? authManager.getEmail() : "");
                        params.addParam("language", useCase.localeProvider.getLanguageTag());
                        params.addParam("subscription_source", useCase.getSubscriptionSource());
                        params.addParam("report_source", "custom_url");
                    } catch (Exception e) {
                        Ln.e("GetQuestionnaireUrlWithParamsUseCase", "Error setting url param" + e.getMessage());
                        task = Task.forResult(params.build());
                        break buildUrl;
                    }
                    // On the normal path, the URL is produced only after the token fetch succeeds,
                    // by QuestionnaireUrlStep working on the collected params.
                    task = useCase.tokenProvider.fetch().onSuccessTask(new QuestionnaireUrlStep(params, 29));
                }
                // Whichever task was chosen, its result goes to ProfileTask with the container,
                // run on the UI thread executor.
                task.continueWith(new ProfileTask(container, 0), Task.UI_THREAD_EXECUTOR, null);
            } else {
                container.postSideEffect(new ShowFeedback());
            }
        } else {
            container.postSideEffect(new ShowFeedbackUnavailable());
        }
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                final CyvoNiaRepository repository = (CyvoNiaRepository) target;
                // Setting needsRefresh makes CyvoNiaTransform's marking branch flag every incoming
                // notification as read until CyvoNiaCallback resets the flag.
                repository.needsRefresh = true;
                repository.clearSeen();
                return;
            }
            case 1: {
                final UnseenCountLoader unseenCountLoader = (UnseenCountLoader) target;
                final Integer unseenCount = (Integer) result;
                // Locks the loader so that delivering the count cannot interleave with other code
                // synchronized on the same loader.
                synchronized (unseenCountLoader) {
                    unseenCountLoader.unseenCount.consume(unseenCount);
                }
                return;
            }
            case 7: {
                final SyncAllContentUseCase syncAllContentUseCase = (SyncAllContentUseCase) target;
                final SyncAllContentUseCase.ProgressCallback callback = syncAllContentUseCase.callback;
                // The progress callback is optional; with none set, completion is silently
                // ignored.
                if (callback != null) {
                    callback.onComplete();
                }
                return;
            }
            case 8: {
                final DravoVioSyncScheduler dravoVioSyncScheduler = (DravoVioSyncScheduler) target;
                final Boolean isEnabled = (Boolean) result;
                // The result is unboxed, so a null Boolean result throws NullPointerException;
                // false does nothing.
                if (isEnabled) {
                    ContentUpdateSyncScheduler handler = dravoVioSyncScheduler.handler;
                    // Each pending update is passed to the handler through DispatchConsumer kind
                    // 13 before the worker is started.
                    handler.updates.all.forEach(new DispatchConsumer(handler, 13));
                    dravoVioSyncScheduler.worker.start();
                }
                return;
            }
            case 9: {
                BasePresenter presenter = (ContentPresenter) target;
                Exception exception = (Exception) result;
                // The view receives RefreshDayCommand first, and then the streaming failure is
                // logged.
                presenter.withView(new RefreshDayCommand(15));
                Ln.e("VideoPlayerPresenter", exception, "Streaming failed");
                return;
            }
            case 10: {
                ItemProcessor itemProcessor = (ItemProcessor) target;
                ZenteTorBase content = (ZenteTorBase) result;
                // The content's pages are mapped, filtered, filtered again with HabitFilter and
                // mapped with ValueExtractor, then passed to the processor as one list.
                itemProcessor.process((List) MiscUtils.mapStream(25,
                        MiscUtils.filterStream(24, MiscUtils.mapStream(24, content.getPages().stream()))
                                .filter(new HabitFilter(2))
                                .map(new ValueExtractor(26)))
                        .collect(Collectors.toList()));
                return;
            }
            case 14: {
                BasePresenter presenter = (ChallengeListPresenter) target;
                ChallengeList challengeList = (ChallengeList) result;
                // Hands the loaded challenge list to the view, wrapped in PresenterAction kind 7.
                presenter.withView(new PresenterAction(challengeList, 7));
                return;
            }
            case 15: {
                AlnoTraPresenter presenter = (AlnoTraPresenter) target;
                presenter.withView(new JoinChallengeAction(presenter));
                return;
            }
            case 23: {
                ContentFetcher contentFetcher = (ContentFetcher) target;
                // Records the current clock time as the last fetch time in the fetcher's
                // preferences.
                DateTime now = contentFetcher.clock.now();
                contentFetcher.preferences.lastFetch = now;
                return;
            }
            case 28: {
                LorviTroPresenter presenter = (LorviTroPresenter) target;
                Optional optional = (Optional) result;
                // Only a present value is forwarded to the presenter through DispatchConsumer kind
                // 16; an empty Optional does nothing.
                optional.ifPresent(new DispatchConsumer(presenter, 16));
                return;
            }
            default: {
                // Reached by every kind not listed above; the result is ignored and the view gets
                // FeedbackViewAction kind 29.
                BasePresenter presenter = (ChatbotFeedbackPresenter) target;
                presenter.withView(new FeedbackViewAction(29));
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply3(Object argument) {
        Object result = null;

        switch (kind) {
            case 3: {
                final StreakCounterInitializer initializer = (StreakCounterInitializer) target;
                final UserSessionSource store = initializer.userSessionSource;
                // Ignores the argument and returns the task created from DeferredTask kind 11 over
                // the user session source.
                result = Task.call(new DeferredTask(store, 11));
                break;
            }
            case 5: {
                final Predicate predicate = (Predicate) target;
                // Returns a new list holding the argument's elements that pass the predicate, in
                // order; for example [a, b, c] with only b passing gives [b].
                result = (List) ((List) argument).stream().filter(predicate).collect(Collectors.toList());
                break;
            }
            case 6: {
                final DravoVioSyncDependencies dravoVioSyncDependencies = (DravoVioSyncDependencies) target;
                final List<RemoteDravoVio> updates = (List<RemoteDravoVio>) argument;
                final ArrayList trackIdsToUpdate = new ArrayList();
                final ArrayList newTracks = new ArrayList();
                // Sorts remote items into two groups: no local record means new, and a local
                // record with an older updatedAt means update. For example, local 10:00 and remote
                // 11:00 is an update. Items with equal or newer local times, or a null objectId,
                // are skipped.
                for (RemoteDravoVio remoteDravoVio : updates) {
                    String objectId = remoteDravoVio.getObjectId();
                    if (objectId != null) {
                        final Dravovio dravovio = dravoVioSyncDependencies.store.find(objectId);
                        if (dravovio == null) {
                            newTracks.add(remoteDravoVio);
                        } else if (dravovio.getUpdatedAt().isBefore(remoteDravoVio.getUpdatedAt())) {
                            trackIdsToUpdate.add(objectId);
                        }
                    }
                }
                if (!trackIdsToUpdate.isEmpty()) {
                    Ln.d("SyncSkillTracksAfterContentUpdateUseCase", "Found Skill Tracks to update: %s", trackIdsToUpdate);
                }
                if (!newTracks.isEmpty()) {
                    Ln.d("SyncSkillTracksAfterContentUpdateUseCase", "Found new Skill Tracks: %s",
                            newTracks.stream().map(new ValueExtractor(22)).collect(Collectors.toList()));
                }
                // The stale ids are processed first through the actions ActionDispatcher kind 21;
                // the new items are handled only in the continuation, and the chained task is
                // returned.
                result = Task.run(trackIdsToUpdate, new actions.ActionDispatcher(dravoVioSyncDependencies, 21))
                        .continueWithTask(new TaskContinuation(16, dravoVioSyncDependencies, newTracks));
                break;
            }
            case 11: {
                final BackupManager backupManager = (BackupManager) target;
                String backupPath = backupManager.backupWriter.resolvePath("backup");
                final File backupDir = new File(backupPath);
                SquidDatabase database = backupManager.encryptor;
                // Flush the WAL journal into the database file before copying it
                try {
                    // A failed checkpoint is only logged, and the copy below goes ahead anyway.
                    database.L("PRAGMA wal_checkpoint(3)", null).close();
                } catch (Exception e) {
                    Ln.e("DbUtils", e, "Cannot flush DB journal");
                }
                // N is called in the finally block, so it runs after f whether or not f throws.
                database.a();
                try {
                    database.f(backupDir);
                } finally {
                    database.N();
                }
                // The upload reads sylavik.db inside the backup directory.
                final File backupFile = new File(backupDir, "sylavik.db");
                BackupRepository uploader = backupManager.backupApi;
                String userId = backupManager.backupPolicy.userSession.getUserId();
                // The upload details are fetched for the session's user id and passed through
                // MultiCallback kind 9, then DispatchingCallback uploads backupFile; the resulting
                // task is returned.
                result = uploader.remoteSource.getBackupUploadDetails(userId)
                        .onSuccess(new MultiCallback(uploader, 9))
                        .onSuccessTask(new DispatchingCallback(13, uploader, backupFile));
                break;
            }
            default: {
                // Reached by every kind not listed above; it ignores the argument and wraps the
                // target list with an empty second list.
                final ArrayList items = (ArrayList) target;
                result = new TodayItemsUseCase.TodayItemsResult(items, Collections.emptyList());
                break;
            }
        }

        return result;
    }

    @Override
    public final Object reduce2(Object state) {
        // Ignores kind; the state must be a StreakCounterState.
        StreakCounterState streakCounterState = (StreakCounterState) state;

        // Icon state 3 is shown as icon state 1, with the animation marked as played
        if (streakCounterState.getStreakIcon() == 3) {
            StreakCounterStateValue.Builder builder = streakCounterState.toBuilder();
            builder.streakIcon = 1;
            builder.freezeAnimationPlayed = Boolean.TRUE;
            streakCounterState = builder.build();
        }

        // For example, icon 3 returns a new state with icon 1 and freezeAnimationPlayed true; any
        // other icon value returns the same state object unchanged.
        return streakCounterState;
    }
}
