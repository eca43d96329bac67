/*
 * Bundles many small callbacks into one object. An int kind and an untyped payload are captured at
 * construction, and each of the four interface methods switches on kind to cast payload, and its
 * own argument, to the types that branch needs. The same number means different things in
 * different methods, so the method an instance is called through decides the branch. apply2
 * ignores kind entirely. A kind paired with a payload of the wrong type fails with
 * ClassCastException at the first cast. Kinds 2 and 27 start Task2 work that finishes after the
 * method returns.
 */
package app.dailycheck2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DeepLinkMessage;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.enums.HabitEventType;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.analytics.AnalyticsEvent;
import app.android.DispatchConsumer;
import app.callbacks.UiEventCallback;
import app.camera2.DispatchingCallback;
import app.note.presenter.NoteDismissAction;
import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.AlnoTraPresenter;
import app.challenge3.SolneZoView;
import app.callbacks4.LorviTroPresenterImpl;
import app.callbacks4.LorviTroView;
import app.coaching.presenter.DailyCoachingPresenter;
import dispatch.CallbackDispatcher;
import app.dispatch6.TaskDispatcher;
import app.download2.DownloadManager;
import app.download2.TrainingDownloadManager;
import app.factories2.DispatchCallable;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.habit.background.SwitchFunction;
import app.habit3.CreateHabitPresenter;
import app.home.RitualCongratView;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.SideEffectHandler;
import app.note.presenter.HabitNotePresenter;
import app.lorvitro.LorviTroState2;
import app.ritual3.ContinuationDispatcher;
import app.ritual3.RitualPresenter;
import app.ritual3.RitualView;
import challenge.ChallengeView;
import app.task.Capture;
import app.task.Task2;
import app.today.sections.ContentBundle;
import app.today2.TodayView;
import app.tabs3.MainTabsPresenter;
import app.tabs3.MainTabsView;
import app.wiring.CircleListMerger;
import challenge.presenter.ChallengeSyncPresenter;
import content.ContentItem;
import app.deferred.DeferredPostView;
import goal.progress.GoalProgressView;
import feed2.DailyCoachingItem;
import feed2.ItemFactory;
import listmodel.ItemListModel;
import itemlist.ItemListView;
import app.mappers.EntriesMapper;
import pledge.model.PledgeInfo;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import presenter2.GarviDexPresenter;
import presenter2.GarviDexView;
import app.reminder.ReminderPresenter;
import onboarding3.PurchaseDependencies;
import todayplan.CustomCardItem;
import todayplan.TodayPlanItem;
import app.home.content.HomeContentItem;

/** Runs one of several callbacks, selected by {@code kind}, on the captured {@code payload}. */
public final class CallbackHandler implements ThrowingFunction, Action, BasePresenter.ViewAction, Callback {
    /**
     * Numbers overlap between methods. For example, 15 is the challenge-list branch in accept, but
     * accept2 sends it to its LorviTroView default, and apply3 sends it to its ContentBundle
     * default.
     */
    public final int kind;
    /**
     * Stored untyped; each branch casts it to its own type. An Integer payload reaching the
     * Runnable cast in apply2 would throw ClassCastException.
     */
    public final Object payload;

    /**
     * The payload comes first and the kind second, the reverse of the field order.
     */
    public CallbackHandler(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (this.kind) {
            case 4: {
                // The view shows the snooze before the analytics event is sent. The event carries
                // the presenter's current screen name and its ritual, with null as the second
                // argument.
                final RitualPresenter presenter = (RitualPresenter)this.payload;
                ((RitualView)screenNamed).showSnoozed();
                AnalyticsEvent.trackRitualEvent(presenter.currentScreenName(), null, presenter.ritual, HabitEventType.RITUAL_SNOOZE);
                return;
            }
            case 5:
                ((DeferredPostView)screenNamed).showLikeAdded((ContentItem)this.payload);
                return;
            case 6:
                // ChallengeSyncPresenter.setChallengeId, before its background load: the completed
                // challenge's screen congratulates the user by name.
                ((challenge.presenter.ChallengeView)screenNamed).showMessage(((ChallengeSyncPresenter)this.payload).userStore.getDisplayName());
                return;
            case 7: {
                final ItemListModel model = (ItemListModel)this.payload;
                final ItemListView view = (ItemListView)screenNamed;
                // An empty list gets the empty state instead of showItems; getItems is read once
                // for the check and again when showing.
                if (model.getItems().isEmpty()) {
                    view.showEmptyState();
                } else {
                    view.showItems(model.getItems(), model.getSelection());
                }
                return;
            }
            case 8:
                ((SolneZoView)screenNamed).showIntro(((ChallengeIntroPresenter)this.payload).navigator);
                return;
            case 11:
                ((RitualCongratView)screenNamed).showRitual((SkillLevel)this.payload);
                return;
            case 14: {
                final GarviDexPresenter presenter = (GarviDexPresenter)this.payload;
                ((GarviDexView)screenNamed).showSeries(presenter.series, presenter.sessions);
                return;
            }
            case 16:
                ((GoalProgressView)screenNamed).showDeepLink((DeepLinkMessage)this.payload);
                return;
            case 17: {
                final MainTabsPresenter presenter = (MainTabsPresenter)this.payload;
                final MainTabsView view = (MainTabsView)screenNamed;
                // The feature screen needs both the "mmf" flag from presenter.feature and
                // presenter.isMMFEnabled. If either is false, the default screen is shown.
                if (presenter.feature.isEnabled("mmf") && presenter.isMMFEnabled) {
                    view.showFeatureScreen();
                } else {
                    view.showDefaultScreen();
                }
                return;
            }
            case 18:
                ((TodayView)screenNamed).showHomeContent((HomeContentItem)this.payload);
                return;
            case 19:
                ((TodayView)screenNamed).showCoachingItem((DailyCoachingItem)this.payload);
                return;
            case 20:
                ((TodayView)screenNamed).showDeepLink(((CustomCardItem)this.payload).customCard.deeplink);
                return;
            case 21:
                ((TodayView)screenNamed).showPlaceholder();
                return;
            case 22: {
                // The payload is unboxed in the if, so a null Boolean throws NullPointerException
                // there.
                final Boolean visible = (Boolean)this.payload;
                final TodayView view = (TodayView)screenNamed;
                if (visible) {
                    view.showProgress();
                } else {
                    view.hideProgress();
                }
                return;
            }
            case 23:
                ((TodayView)screenNamed).showPlanEntry((TodayPlanItem)this.payload);
                return;
            case 27: {
                // This branch never touches screenNamed. It starts DispatchCallable 9 on
                // presenter.tracker, then continues with ContinuationDispatcher 9 on
                // Task2.BACKGROUND_EXECUTOR, passing null as the third argument.
                final ReminderPresenter presenter = (ReminderPresenter)this.payload;
                final PurchaseDependencies reminderStore = presenter.tracker;
                Task2.call(new DispatchCallable(reminderStore, 9)).continueWith(new ContinuationDispatcher(presenter, 9), Task2.BACKGROUND_EXECUTOR, null);
                return;
            }
            // Every kind not listed above ends up here, including kinds meant for the other
            // methods. It expects a LorviTroView and a LorviTroState2.
            default:
                ((LorviTroView)screenNamed).showRitualStep((LorviTroState2)this.payload);
                return;
        }
    }

    @Override
    public final void apply2(MviContainer mviContainer) {
        // The kind and the MviContainer argument are both ignored. The payload must be a Runnable,
        // and it runs on the calling thread before apply2 returns.
        Runnable runnable = (Runnable)this.payload;
        runnable.run();
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 9: {
                final AlnoTraPresenter presenter = (AlnoTraPresenter)this.payload;
                // The argument must be an Exception. The view is updated through UiEventCallback
                // 12 before the error is logged with "error " followed by the exception's
                // toString.
                final Exception e = (Exception)object;
                presenter.withView(new UiEventCallback(12));
                Ln.e("AlnoTraPresenter", e, "error " + e);
                return;
            }
            case 10:
                ((Optional)object).ifPresent(new DispatchConsumer((DailyCoachingPresenter)this.payload, 15));
                return;
            case 13:
                ((HabitNotePresenter)this.payload).withView(new NoteDismissAction());
                return;
            case 15: {
                final ChallengeSyncPresenter presenter = (ChallengeSyncPresenter)this.payload;
                // The argument is cast to a raw List, and that same list is handed to
                // CircleListMerger 2 inside the view action.
                presenter.withView(new CircleListMerger((List)object, 2));
                return;
            }
            case 26:
                ((HabitNotePresenter)this.payload).withView(new EntriesMapper(23));
                return;
            default:
                ((LorviTroPresenterImpl)this.payload).withView(new SideEffectHandler(object));
                return;
        }
    }

    @Override
    public final Object apply3(Object object) {
        switch (this.kind) {
            case 0:
                // The argument is ignored and the captured payload is always returned, so this
                // instance acts as a constant function.
                return this.payload;
            case 1:
                ((DownloadManager.DownloadEntry)object).listener = (DownloadManager.DownloadListener)this.payload;
                return GarviDexModel.INSTANCE;
            case 2: {
                // The local is typed as DownloadManager, but the cast requires the payload to be a
                // TrainingDownloadManager.
                final DownloadManager manager = (TrainingDownloadManager)this.payload;
                final Training training = (Training)object;
                // One Capture instance is passed to both steps.
                final Capture capture = new Capture<>();
                // CallbackDispatcher 20 keeps the entry and fetches the training's steps; the
                // steps then go to camera2.DispatchingCallback 16, which applies them with that
                // entry.
                return manager.getEntry(training.getUid())
                        .onSuccessTask(new CallbackDispatcher(20, manager, capture, training))
                        .map(new DispatchingCallback(16, manager, training, capture));
            }
            case 12: {
                final CreateHabitPresenter presenter = (CreateHabitPresenter)this.payload;
                // Only schedules TaskDispatcher 28 on the view, with the Boolean argument passed
                // as it is, even if null. The return value is always null.
                presenter.withView(new TaskDispatcher(28, presenter, (Boolean)object));
                return null;
            }
            case 24: {
                final Optional optional = (Optional)object;
                // An empty Optional passes through unchecked. A present one must hold a
                // ContentItem whose pledge info is non-null and active, or IllegalStateException
                // is thrown. The same Optional instance is returned either way.
                if (optional.isPresent()) {
                    final PledgeInfo pledgeInfo = ((ContentItem)optional.get()).getPledgeInfo();
                    if (pledgeInfo == null) {
                        throw new IllegalStateException("Daily pledge info model is null");
                    }
                    if (!pledgeInfo.isActivePledge()) {
                        throw new IllegalStateException("Daily pledge is not in the open state");
                    }
                }
                return optional;
            }
            default: {
                final ItemFactory itemFactory = ((ContentBundle)this.payload).provider;
                // A null provider throws NullPointerException here, even when the Optional is
                // empty. An empty Optional then maps to empty without invoking SwitchFunction 14.
                Objects.requireNonNull(itemFactory);
                return ((Optional)object).map(new SwitchFunction(itemFactory, 14));
            }
        }
    }
}
