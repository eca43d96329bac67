/*
 * Packs many small callbacks into one class: each instance holds an int kind and two captured
 * values, and each interface method switches on kind, casts the captured values to the types that
 * branch expects, and runs it. Which method runs depends on the interface the caller sees, so a
 * kind is tied to the method it was created for; any kind a method doesn't list takes that
 * method's default branch. Branches can chain, as handleResult's default posts a kind 28 instance
 * that accept2 then runs on the view. run ignores kind and first altogether.
 */
package app.dispatch6;

import account.AccountSync;

import dispatch.CallbackDispatcher;

import alertstyle.AlertStyle;
import alertstyle.AlertStyleData;
import alertstyle.AnimatedNotificationItem;

import androidx.compose.ui.platform.b2_2;

import app.functional.ThrowingFunction;
import app.functional.ResultCallback;
import kotlin.Unit;

import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.ChallengeIntroView;
import app.challenge3.AlnoTraPresenter;
import app.challenge3.AlnoTraView;

import app.model2.Event;

import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.CardContent;
import co.sylavik.shared.data.LinkedContent;
import co.sylavik.shared.data.OnboardingStepNotificationAlert;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SyncRequest;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingDataId;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.DownloadState;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.ImmutableList;

import app.training2.TrainingSyncTask;

import app.home.CongratPresenterImpl;
import app.home.CongratView;
import app.home.RitualCongratView;

import app.continuations.TaskContinuation;

import livefeed.LiveFeed;

import habit.UserHabitView;

import habitpicker.HabitPickerView;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import app.journal.JournalItem;

import journalmodel.FunctionDispatcher;

import launch.LaunchEvent;
import launch.LaunchPresenter;

import mappers.ResultMapper;

import app.content2.ContentPresenter;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import notificationalert.NotificationAlertContent;
import notificationalert.NotificationAlertMapper;
import notificationalert.NotificationAlertState;
import notificationalert.NotificationAlertStep;

import app.video.content.VideoContentBase;

import onboardingalert.AlertEffects;
import onboardingalert.AlertEvent;
import onboardingalert.AlertState;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import app.download2.GarviDexDownloadManager;
import app.download2.TrainingDownloadManager;

import app.repository.StatusRepository;
import app.repository.FunctionMapper;
import app.repository.TrainingRepository;

import app.calendar.MonthDataSource;

import ringsettings.RingSettingsUpdater;

import sync.tts.TtsSyncSource;

import app.ritual.RitualView;

import settingsflow.SettingsFlow;

import settingsstate.SettingsAction;
import settingsstate.SettingsState;

import tutorialmodel.TutorialTargetElement;

import store.Effect;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import store.StoreContext;

import android.support.v4.media.session.f_2;

import app.coaching.strings.StringProvider;

import app.sync.SyncMode;

import app.dravovio.sync.SyncDravoVioUseCase;

import app.task.Capture;
import app.task.Task;
import tasks.ValueHolder;

import text.TextFormatter;

import today.TodayPresenter;
import app.today2.TodayView;

import feed2.CardDataItem;
import todaycards.ContentCardItem;
import todaycards.DaySummary;
import feed2.LifecycleCardItem;

import training.OpenContentEvent;
import training.OpenTrainingEvent;
import training.TrainingDetailEffects;
import training.TrainingDetailState;

import app.training.TrainingListPresenter;
import app.training.usecase.DownloadedTrainingsResult;

/**
 * Runs one of several callbacks, chosen by {@code kind}, with the two captured values.
 */
public final class StepDispatcher
implements Reducer,
Effect,
ResultCallback,
ThrowingFunction,
BasePresenter.ViewAction,
BasePresenter.ViewTask {
    /**
     * Selects the branch inside whichever method is called; no listed value appears in more than
     * one method.
     */
    public final int kind;
    /**
     * The roles of first and second depend on kind; each branch casts them, so a value of the
     * wrong type fails there with a ClassCastException.
     */
    public final Object first;
    public final Object second;

    public StepDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * View step: the view passed in is cast to whatever view type the branch needs, next to the
     * captured values.
     */
    @Override
    public final void accept2(ScreenNamed view) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 17: {
                Task task = (Task) first;
                String itemId = (String) second;
                HabitPickerView habitPickerView = (HabitPickerView) view;
                // The task's result is unboxed as a Boolean: true reports the item available,
                // false shows the locked custom habit feature, and a null result throws.
                if ((Boolean) task.getResult()) {
                    habitPickerView.onHabitAvailable(itemId);
                } else {
                    habitPickerView.showLockedFeature("custom_habit");
                }
                return;
            }
            case 18: {
                ChallengeIntroPresenter presenter = (ChallengeIntroPresenter) first;
                Task task = (Task) second;
                // The intro screen's share dialog is SolneZoView.showError (ChallengeIntroView.openShare
                // under the name the screen implements).
                app.challenge3.SolneZoView introView = (app.challenge3.SolneZoView) view;
                String deeplink = (String) task.getResult();
                // The challenge id placeholder is replaced before the feed id one; each
                // replacement is skipped when its value is null.
                String dravovioId = presenter.challengeId;
                // A placeholder whose value is missing stays in the link literally. For example,
                // "x?id={{DRAVOVIO_ID}}" with id "abc" becomes "x?id=abc".
                if (dravovioId != null) {
                    deeplink = deeplink.replace("{{SKILLTRACK_ID}}", dravovioId);
                }
                LiveFeed feed = presenter.feedId;
                if (feed != null) {
                    deeplink = deeplink.replace("{{FEED_ID}}", feed.getId());
                }
                // Only links containing "://share" go to introView.showError, after b2_2.k is
                // applied with the campaign pair; any other link is launched as a deeplink.
                if (deeplink.contains("://share")) {
                    introView.showError(b2_2.k(deeplink, "utm_campaign", "live_notify_me"));
                } else {
                    presenter.deeplinkLauncher.launchDeeplink(deeplink);
                }
                return;
            }
            case 19: {
                AlnoTraPresenter presenter = (AlnoTraPresenter) first;
                Event step = (Event) second;
                AlnoTraView onboardingView = (AlnoTraView) view;
                // Sourced events get the presenter's feed before the hosted challenge check, so
                // this happens even when that check returns early.
                if (step instanceof Event.SourcedEvent) {
                    ((Event.SourcedEvent) step).source = presenter.feedId;
                }
                // The hosted challenge's created screen needs its feed: reached before the
                // challenge exists, the step stays where it was and the challenge is created
                // (showChallengeStart); its ritual (IndexedViewAction 26) and the join's onStart
                // come back here with the feed.
                if (step instanceof app.dispatch5.AlnoTraStep.SolneZo) {
                    if (presenter.feedId == null) {
                        presenter.stepPosition--;
                        onboardingView.showChallengeStart();
                        return;
                    }
                    ((app.dispatch5.AlnoTraStep.SolneZo) step).feedId = presenter.feedId;
                }
                // Tracking uses the current position; on the early return above the position was
                // stepped back and nothing is tracked or shown.
                presenter.trackStep(presenter.stepPosition);
                onboardingView.showStep(step);
                // A finish step is shown like any other, then the view is also told it reached the
                // final step.
                if (step instanceof app.dispatch5.AlnoTraStep.Finish) {
                    onboardingView.onFinalStep();
                }
                return;
            }
            case 21: {
                CongratPresenterImpl presenter = (CongratPresenterImpl) first;
                Task task = (Task) second;
                RitualCongratView congratView = (RitualCongratView) view;
                Optional optional = (Optional) task.getResult();
                // A present screen is shown; with none, the view finishes only while the ritual is
                // not completed, otherwise nothing happens.
                if (optional.isPresent()) {
                    congratView.showScreen((Screen) optional.get());
                } else if (!presenter.ritualCompleted) {
                    congratView.finish();
                }
                return;
            }
            case 22: {
                Ritual ritual = (Ritual) first;
                ((RitualView) view).onRitualSaved(ritual);
                return;
            }
            // The task's Boolean result is passed with the habit; a null result throws on
            // unboxing.
            case 23: {
                UserHabit userHabit = (UserHabit) first;
                Task task = (Task) second;
                ((UserHabitView) view).showUserHabit(userHabit, (Boolean) task.getResult());
                return;
            }
            case 25: {
                TodayPresenter presenter = (TodayPresenter) first;
                LifecycleCardItem item = (LifecycleCardItem) second;
                TodayView todayView = (TodayView) view;
                CardType cardType = CardType.SPHERE_SUBSCRIBERS;
                // The sphere URL is the default link; with a lifecycle config, its deeplink
                // replaces that URL when b2_2.v0 holds for it, and its id becomes the tracked card
                // id. Without a config the sphere URL is tracked with a null id.
                String deeplink = presenter.purchaseManager.getUrlForSphere(cardType);
                String cardId = null;
                LifecycleCardConfig config = item.lifecycleConfig;
                if (config != null) {
                    if (b2_2.v0(deeplink)) {
                        deeplink = config.getDeeplink();
                    }
                    cardId = config.getId();
                }
                // Tracking happens before the card is shown, and names the screen through the
                // presenter.
                presenter.analytics.trackPlanEvent(cardType, cardId, deeplink, presenter.currentScreenName());
                todayView.showLifecycleCard(item);
                return;
            }
            case 27: {
                Capture holder = (Capture) first;
                CardDataItem item = (CardDataItem) second;
                TodayView todayView = (TodayView) view;
                // The captured value decides the direction: true expands the card, false collapses
                // it.
                if ((Boolean) holder.getValue()) {
                    todayView.expandCard(item);
                } else {
                    todayView.collapseCard(item);
                }
                return;
            }
            case 28: {
                // Posted by handleResult's default branch: the id comes from the item's own
                // content, while title and source id come from the CardContent that arrived as its
                // result.
                ContentCardItem item = (ContentCardItem) first;
                CardContent content = (CardContent) second;
                ((TodayView) view).openContent(item.content.getId(), content.getTitle(), content.getSource().getId());
                return;
            }
            // Every kind not listed above lands here. It tracks the letter card with a null card
            // id, then starts the letter's tutorial step (no step id, nothing after) and opens the
            // letter view.
            default: {
                TodayPresenter presenter = (TodayPresenter) first;
                TodayView todayView = (TodayView) view;
                CardType cardType = CardType.SPHERE_LETTER;
                String deeplink = presenter.purchaseManager.getUrlForSphere(cardType);
                // Unlike kind 25, the tracked screen name is read from the view, not the
                // presenter.
                String screenName = todayView.getScreenName();
                presenter.analytics.trackPlanEvent(cardType, null, deeplink, screenName);
                TutorialTargetElement feature = TutorialTargetElement.LETTER;
                presenter.tutorialStepHandler.tryStartStep(feature, null, presenter, null);
                todayView.openLetter();
                return;
            }
        }
    }

    /**
     * Effect run against a store context: kind 1 reports an alert action and dismisses, every
     * other kind opens a training item.
     */
    @Override
    public final void apply2(StoreContext context) {
        switch (this.kind) {
            case 1: {
                AlertEffects effects = (AlertEffects) this.first;
                String action = (String) this.second;
                AlertState state = (AlertState) context.state;
                // Tracking reads the alert type and step id from the current state and happens
                // before DISMISS is emitted.
                effects.analytics.trackAction(AlertEffects.toTrackingName(state.getType()), action, state.getStepId());
                context.emit(AlertEvent.Action.DISMISS);
                return;
            }
            default: {
                TrainingDetailEffects effects = (TrainingDetailEffects) this.first;
                TrainingDataId dataId = (TrainingDataId) this.second;
                // Routing follows the enum's declaration order: ordinal 0 opens a training, 1 a
                // linked content, any other value only triggers the debug crash assertion and
                // emits nothing. Reordering the enum constants changes this routing.
                int ordinal = dataId.contentType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        RuntimeAssert.crashInDebug("Unknown ContentType for TrainingDataId");
                    } else {
                        LinkedContent content = effects.contentRepository.findById(dataId.id);
                        // A missing content throws here, before any event is emitted.
                        Objects.requireNonNull(content);
                        context.emit(new OpenContentEvent(content));
                    }
                } else {
                    Training training = effects.trainingRepository.get(dataId.id);
                    // The source recorded in the detail state's config travels with the open
                    // event.
                    String source = ((TrainingDetailState) context.state).getConfig().source;
                    context.emit(new OpenTrainingEvent(training, source));
                }
                return;
            }
        }
    }

    /**
     * Result callback: kind picks which captured owner receives the delivered result and how.
     */
    @Override
    public final void handleResult(Object result) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 5: {
                TrainingListPresenter effects = (TrainingListPresenter) first;
                MviContainer context = (MviContainer) second;
                DownloadedTrainingsResult loadResult = (DownloadedTrainingsResult) result;
                // The loaded result is wrapped in a kind 5 TaskDispatcher and applied through the
                // captured container's updateState.
                TaskDispatcher reducer = new TaskDispatcher(5, effects, loadResult);
                context.updateState(reducer);
                return;
            }
            case 14: {
                BasePresenter presenter = (ContentPresenter) first;
                VideoContentBase offer = (VideoContentBase) second;
                String value = (String) result;
                // The delivered string and the captured offer go back to the view as a kind 18
                // CallbackDispatcher.
                presenter.onView(new CallbackDispatcher(18, presenter, value, offer));
                return;
            }
            case 15: {
                GarviDexDownloadManager tracker = (GarviDexDownloadManager) first;
                GarviDexEntry item = (GarviDexEntry) second;
                // The result itself is ignored; the entry's uid is reported finished with true.
                tracker.onDownloadFinished(item.getUid(), true);
                return;
            }
            case 16: {
                TrainingDownloadManager tracker = (TrainingDownloadManager) first;
                String trainingId = (String) second;
                TrainingRepository repository = tracker.remoteFileApi;
                // The training is looked up by uid, its download state field set to the name of
                // DOWNLOADED, and saved through the repository's database.
                Training training = repository.findByUid(trainingId);
                DownloadState status = DownloadState.DOWNLOADED;
                String statusName;
                if (status == null) {
                    statusName = null;
                } else {
                    statusName = status.name();
                }
                training.set(Training.downloadState, statusName);
                repository.database.save(training, 0);
                return;
            }
            case 20:
                ((LaunchPresenter) first).onTargetResolved((LaunchEvent.Target) second, (Optional) result);
                return;
            default: {
                BasePresenter presenter = (TodayPresenter) first;
                ContentCardItem item = (ContentCardItem) second;
                CardContent content = (CardContent) result;
                // The loaded CardContent is paired with the captured item and handed to the view
                // as kind 28, which opens it.
                presenter.onView(new StepDispatcher(28, item, content));
                return;
            }
        }
    }

    /**
     * Continuation step: maps the previous task's result to a value or to the next task, and may
     * throw ApiException.
     */
    @Override
    public final Object apply3(Object result) throws ApiException {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 3: {
                AccountSync sync = (AccountSync) first;
                ValueHolder holder = (ValueHolder) second;
                SyncRequest request = (SyncRequest) result;
                // The request is stored in the captured holder before the refresh call, whose
                // return value becomes this step's result.
                holder.set(request);
                return sync.repository.refresh();
            }
            case 6: {
                DateTime date = (DateTime) first;
                List items = (List) second;
                List results = (List) result;
                // Only the day of month is kept from the date; for example, a DateTime on the 14th
                // yields a summary for day 14 with the captured items and the delivered results.
                return new DaySummary(date.getDayOfMonth(), items, results);
            }
            case 7: {
                MonthDataSource planner = (MonthDataSource) first;
                DateTime time = (DateTime) second;
                Collection rings = (List) result;
                // The rings pass through f_2.g with 22, are collected to a list and built into the
                // month for the captured time.
                List list = (List) f_2.g(22, rings.stream()).collect(Collectors.toList());
                return planner.monthBuilder.buildMonth(list, time);
            }
            case 9: {
                RingSettingsUpdater updater = (RingSettingsUpdater) first;
                SyncMode mode = (SyncMode) second;
                List rings = (List) result;
                // Rings are scheduled with the captured mode and a null third argument; Unit marks
                // completion.
                updater.scheduler.schedule(rings, mode, null);
                return Unit.INSTANCE;
            }
            case 10: {
                // DravoVioSyncAdapter.sync, once its stored challenges are refreshed: each stored track
                // becomes one task that syncs its content when some of it is missing
                // (DravoVioSyncMapper 0). The returned task waits for all of them and drops their results.
                app.dravovio.sync.DravoVioSyncAdapter adapter = (app.dravovio.sync.DravoVioSyncAdapter) first;
                SyncMode mode = (SyncMode) second;
                return Task.whenAllResult((List) adapter.dravoVioStore.getAll().stream()
                        .map(new app.dravovio.sync.DravoVioSyncMapper(adapter, mode, 0)).collect(Collectors.toList())).makeVoid();
            }
            case 11: {
                SyncDravoVioUseCase handler = (SyncDravoVioUseCase) first;
                String id = (String) second;
                CardType cardType = CardType.INTERNET_REQUIRED;
                StatusRepository cardRepository = handler.dravoVioCache;
                // The INTERNET_REQUIRED card is flagged and saved only if one exists; the listener
                // hears about the id either way.
                Card card = cardRepository.findByType(cardType);
                if (card != null) {
                    cardRepository.setFlagAndSave(card);
                }
                handler.listener.onSynced(id);
                return app.functional.GarviDexModel.INSTANCE;
            }
            case 12: {
                TrainingSyncTask syncer = (TrainingSyncTask) first;
                SyncMode mode = (SyncMode) second;
                // Only FORCE_UPDATE forces the download sync; every other mode passes false. The
                // kind 10 TaskContinuation runs only after that sync succeeds.
                boolean forceUpdate = mode == SyncMode.FORCE_UPDATE;
                return syncer.downloadManager.sync(null, forceUpdate).onSuccessTask(new TaskContinuation(10, syncer, mode));
            }
            default: {
                TtsSyncSource syncer = (TtsSyncSource) first;
                SyncMode mode = (SyncMode) second;
                List rings = (List) result;
                // Rings go to the last sync times store with the captured mode; Unit marks
                // completion.
                syncer.lastSyncTimes.sync(rings, mode, null);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Reducer: returns the next state from the current one, which each branch casts to the state
     * type it expects.
     */
    @Override
    public final Object reduce2(Object state) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                JournalPresenter presenter = (JournalPresenter) first;
                JournalItem item = (JournalItem) second;
                JournalDay journalDay = (JournalDay) state;
                LocalDate date = item.getDate().toLocalDate();
                // Selects the item's day; the factory returns the state unchanged when that day is
                // already selected.
                return presenter.journalDayFactory.selectDate(journalDay, date);
            }
            case 2: {
                NotificationAlertStep step = (NotificationAlertStep) first;
                OnboardingStepNotificationAlert alert = (OnboardingStepNotificationAlert) second;
                NotificationAlertState alertState = (NotificationAlertState) state;
                NotificationAlertMapper mapper = step.mapper;
                // Each style field falls back to a fixed default when the alert leaves it null.
                // For example, a null title color with background "#123456" gives title "#FFFFFF"
                // and background "#123456"; a null background gives "#0D0997".
                AlertStyle.Builder styleBuilder = AlertStyleData.builder();
                String titleColor = alert.getTitleColor();
                styleBuilder.titleColor = titleColor == null ? "#FFFFFF" : titleColor;
                String textColor = alert.getTextColor();
                styleBuilder.textColor = textColor == null ? "#FFFFFF" : textColor;
                String positiveButtonColor = alert.getPositiveButtonColor();
                styleBuilder.positiveButtonColor = positiveButtonColor == null ? "#FFFFFF" : positiveButtonColor;
                String positiveButtonTextColor = alert.getPositiveButtonTextColor();
                styleBuilder.positiveButtonTextColor = positiveButtonTextColor == null ? "#0D0997" : positiveButtonTextColor;
                String negativeButtonTextColor = alert.getNegativeButtonTextColor();
                styleBuilder.negativeButtonTextColor = negativeButtonTextColor != null ? negativeButtonTextColor : "#FFFFFF";
                String backgroundColor = alert.getBackgroundColor();
                styleBuilder.backgroundColor = backgroundColor != null ? backgroundColor : "#0D0997";
                String backgroundImage = alert.getBackgroundImage();
                styleBuilder.backgroundImage = backgroundImage == null ? "image://img_onboarding_notification_permission_device_frame"
                        : backgroundImage;
                String image = alert.getImage();
                styleBuilder.image = image != null ? image : "image://img_onboarding_notification_permission_device_frame";
                // The dark scrim flag has no default and is copied as is.
                styleBuilder.darkScrim = alert.hasDarkScrim();
                AlertStyle style = styleBuilder.build();
                List<OnboardingStepNotificationAlert.AnimatedNotification> animatedNotifications = alert.getAnimatedNotifications();
                List list;
                // An empty list is replaced by one item built from the default title and subtitle
                // strings; otherwise each notification is mapped by FunctionDispatcher with 5.
                if (animatedNotifications.isEmpty()) {
                    StringProvider strings = mapper.strings;
                    String defaultTitle = strings.getString("onboarding_notification_alert_default_animation_title");
                    String defaultSubtitle = strings.getString("onboarding_notification_alert_default_animation_subtitle");
                    list = Collections.singletonList(new AnimatedNotificationItem(defaultTitle, defaultSubtitle));
                } else {
                    list = animatedNotifications.stream().map(new FunctionDispatcher(5)).collect(Collectors.toList());
                }
                NotificationAlertContent.Builder builder = alertState.toBuilder();
                String title = alert.getTitle();
                TextFormatter textResolver = mapper.textResolver;
                // All four texts pass through the same text resolver.
                builder.title = textResolver.resolve(title);
                builder.text = textResolver.resolve(alert.getText());
                builder.positiveButtonText = textResolver.resolve(alert.getPositiveButtonText());
                builder.negativeButtonText = textResolver.resolve(alert.getNegativeButtonText());
                // The list is copied into an ImmutableList, so the state does not share the
                // mutable list built above.
                builder.animatedNotifications = ImmutableList.copyOf(list);
                builder.showTrackingPermission = alert.isShowTrackingPermission();
                builder.style = style;
                return builder.build();
            }
            default: {
                SettingsFlow flow = (SettingsFlow) first;
                SettingsAction action = (SettingsAction) second;
                SettingsState settingsState = (SettingsState) state;
                // Every other kind delegates to the flow's own reducer with the captured action.
                return flow.reducer.reduce(action, settingsState);
            }
        }
    }

    /**
     * Ignores kind and first: second must be a Task whose result is a list. A non-empty list
     * becomes one task per item via FunctionMapper with 9, all awaited and mapped by ResultMapper
     * with 9; otherwise the result is FALSE at once.
     */
    @Override
    public final Task run(ScreenNamed view) {
        Task task = (Task) this.second;
        TodayView todayView = (TodayView) view;
        List list = (List) task.getResult();
        return CollectionUtils.isNotEmpty(list)
                ? Task.whenAllResult((List) list.stream().map(new FunctionMapper(todayView, 9)).collect(Collectors.toList())).onSuccess(new ResultMapper(9))
                : Task.forResult(Boolean.FALSE);
    }
}
