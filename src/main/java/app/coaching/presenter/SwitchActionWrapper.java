/*
 * Lets one object serve as a callback for many unrelated callback interfaces. Each interface
 * method casts the stored target to the type it expects and acts on it, and accept2, execute,
 * accept and invoke also branch on kind. Whoever creates a wrapper chooses target and kind
 * together, and only the methods matching that pairing may fire. The branches either send a fixed
 * command through a presenter's sendToView, start a background Task whose result another callback
 * handles, or forward to static helpers and listeners of other library classes. Apart from these
 * two final fields, the object keeps no state.
 */
package app.coaching.presenter;

import notifications.NotifierBase;
import notifications.NotifierHub;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;

import app.account.AccountPresenter;
import app.analytics.Analytics;
import app.analytics.EventProperties;
import app.android.OfferCallable;
import app.task.Task;
import app.banner.BannerBase;
import app.banner.BannerPresenter;
import app.bubble.BubbleCallback;
import app.bubble.BubbleView;
import dalritor.DalriTorPresenter;
import app.camera.impl.ValueAction;
import app.home.OptionalAction;
import app.dispatch.DispatchAction;
import app.eventstore.EventStore;
import app.eventstore.StoreCleaner;
import app.functional.Callback;
import app.functions.ValueFunction;
import app.goals.GoalPresenter;
import survey.SurveyPresenter;
import app.intro.IntroPresenter;
import journey.JourneyPresenter;
import app.journey.screen.JourneyView;
import app.listeners.FlagBits;
import app.listeners.ListenerRegistry;
import app.locking.LockGuard;
import app.program.ProgramPresenterImpl;
import app.program.ProgramView;
import app.premium.PremiumAction;
import app.premium.PremiumPresenter;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.profile2.ProfilePresenter;
import app.profile2.ProfilePresenter;
import app.reminder.ReminderPresenter;
import app.ritual3.RitualCallable;
import app.ritual3.RitualScreen;
import app.scheduling.SchedulerInitializer;
import app.search.SearchBox;
import search.SearchPresenter;
import app.skill3.SkillStartPresenter;
import app.skill3.DravoVioModel;
import app.skill3.DravoVioPresenter;
import app.skill3.DravoVioPresenterImpl;
import app.skill3.DravoVioView;
import app.journey.JourneyProgressPresenter;
import app.transport.DeliveryContext;
import app.ui.LoadingAction;
import app.ui.PresenterAction;
import app.viewcommands.ViewCommand;

import co.sylavik.shared.Hints;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.operation.ForceUserSignOutIfNeededOperation;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.m_2;

import feed2.FeedItem;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Optional;

/**
 * Shared callback whose behaviour is selected by {@code kind} and applied to {@code target}.
 */
public final class SwitchActionWrapper implements Callback, BasePresenter.ViewAction, SearchBox.QueryListener,
        ValueFunction, p_2.a_2, com.applovin.exoplayer2.c.i_2.a_2, m_2.b_2.a_2, LockGuard.CriticalBlock,
        EventStore.DatabaseFunction, ListenerRegistry.FinishedEvent, ListenerRegistry.Event,
        NotifierBase.ItemCallback {
    /**
     * Selects the branch in accept2, execute, accept and invoke. The other callbacks ignore it and
     * always cast target to one fixed type. target must match the type the chosen branch casts to,
     * or a ClassCastException is thrown when the callback fires.
     */
    public final int kind;
    /**
     * Shared by every interface method; the type it must have depends on which method fires and,
     * for the switching methods, on kind.
     */
    public final Object target;

    public SwitchActionWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onQuery(String query) {
        // Each query starts its own RitualCallable (1) in the background, and DispatchAction (6)
        // is given the same presenter and query to handle the result.
        SearchPresenter presenter = (SearchPresenter) target;
        Task.callInBackground(new RitualCallable(1, presenter, query)).subscribe(new DispatchAction(6, presenter, query));
    }

    @Override
    public final Object apply(Object o) {
        // Works on the SQLite database passed in as o: it empties log_event_dropped, then stamps
        // last_metrics_upload_ms with the store clock's current time. Each statement is compiled
        // and executed at once, in that order, and the function returns null.
        EventStore store = (EventStore) target;
        SQLiteDatabase database = (SQLiteDatabase) o;
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                .execute();
        return null;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        // Kinds 2, 4, 5, 6, 8, 12 and 13 have their own branches. Any other kind falls to the
        // program branch, so target must then be a ProgramPresenterImpl.
        switch (kind) {
            case 2:
                {
                    DalriTorPresenter presenter = (DalriTorPresenter) target;
                    BubbleView bubbleView = (BubbleView) view;
                    Hints.HintType hint = Hints.HintType.TIMED_OFFER;
                    // An enabled timed-offer hint wins: the tap is tracked as an offer and
                    // OfferCallable (29) runs with BubbleCallback (2). Otherwise the feature flag
                    // chooses between showing details and playing, and each choice is tracked with
                    // its Type property.
                    boolean offerActive = presenter.hints.isEnabled(hint);
                    // A new Analytics wrapper is built from the presenter's analytics on every
                    // tap.
                    Analytics analytics = new Analytics(presenter.analytics);
                    if (offerActive) {
                        analytics.track("Offer Bubble Tap");
                        Task.callInBackground(new OfferCallable(presenter, 29)).subscribe(new BubbleCallback(presenter, 2));
                    } else if (presenter.feature.isEnabled("ritual_bubble_show_details_on_tap")) {
                        analytics.trackWithProperty("Ritual Bubble Tap",
                                new EventProperties.StringProperty("Type", "Ritual Details"));
                        bubbleView.showAldeVan();
                    } else {
                        analytics.trackWithProperty("Ritual Bubble Tap",
                                new EventProperties.StringProperty("Type", "Play Ritual"));
                        bubbleView.lorviTro();
                    }
                    return;
                }
            case 4:
                {
                    // Cases 4, 5 and 6 all expect a RitualScreen view and differ only in what the
                    // target supplies to it.
                    FeedItem item = (FeedItem) target;
                    ((RitualScreen) view).bindFeedItem(item);
                    return;
                }
            case 5:
                {
                    BannerPresenter banner = (BannerPresenter) target;
                    ((RitualScreen) view).bindTitle(((BannerBase) banner).title);
                    return;
                }
            case 6:
                {
                    IntroPresenter intro = (IntroPresenter) target;
                    ((RitualScreen) view).bindContent(intro.content);
                    return;
                }
            case 8:
                {
                    // This case never touches the target, so any target works with kind 8.
                    JourneyView journeyView = (JourneyView) view;
                    journeyView.close();
                    return;
                }
            case 12:
                {
                    DravoVioPresenter presenter = (DravoVioPresenterImpl) target;
                    DravoVioView dravoVioView = (DravoVioView) view;
                    // The model is read only after refresh, so the id shown comes from the
                    // refreshed model.
                    presenter.refresh();
                    dravoVioView.showHabit(((DravoVioModel) presenter.getModel()).current.get().getId());
                    return;
                }
            case 13:
                {
                    DravoVioPresenter.Level level = (DravoVioPresenter.Level) target;
                    ((DravoVioView) view).showLevel(level);
                    return;
                }
            default:
                {
                    // Reached by app.program.ProgramCallback (kind 17): once a downloaded program
                    // is reloaded, the view shows it again, ready to start.
                    ProgramPresenterImpl presenter = (ProgramPresenterImpl) target;
                    ((ProgramView) view).showStart(presenter.program);
                    return;
                }
        }
    }

    /**
     * Builds an instance of the Class held as the key of the target Map.Entry through its
     * no-argument constructor. A missing constructor, or one that throws, is logged and yields
     * null. IllegalAccessException and InstantiationException still propagate to the caller.
     */
    public final Object instantiateModel() throws IllegalAccessException, InstantiationException {
        Map.Entry entry = (Map.Entry) target;
        Object model = entry;
        try {
            model = ((Class) entry.getKey()).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException | NoSuchMethodException e) {
            Ln.wtf("Update16PreserveRemotePaths", e,
                    "Cannot instantiate model ".concat(((Class) entry.getKey()).getSimpleName()));
            model = null;
        }
        return model;
    }

    @Override
    public final Object execute() {
        // Kind 24 returns the result of StoreCleaner's clean. Any other kind treats the target as
        // a SchedulerInitializer, schedules each active delivery context with 1 and returns null,
        // so an empty list schedules nothing.
        switch (kind) {
            case 24:
                return ((StoreCleaner) target).clean();
            default:
                {
                    SchedulerInitializer initializer = (SchedulerInitializer) target;
                    for (DeliveryContext context : initializer.eventStore.loadActiveContexts()) {
                        initializer.scheduler.schedule(context, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public final void onFinished(Object o, FlagBits flags) {
        // The target is not used here: o is the listener, and it receives a new object wrapping
        // the flag bits.
        com.google.android.exoplayer2.x_2.c_2 listener = (com.google.android.exoplayer2.x_2.c_2) o;
        listener.R2(new com.google.android.exoplayer2.x_2.b_2(flags));
    }

    @Override
    public final void accept(Object o) {
        // Any kind without its own case falls to the AccountPresenter branch and enqueues a
        // ForceUserSignOutIfNeededOperation.
        switch (kind) {
            case 0:
                {
                    // Kind 0 ignores o, which lets it be used as the second callback of
                    // startSeriesCoaching whatever that callback receives.
                    BasePresenter presenter = (DailyCoachingPresenter) target;
                    presenter.sendToView(new ViewCommand(2));
                    return;
                }
            case 1:
                {
                    BasePresenter presenter = (PremiumPresenter) target;
                    Optional optional = (Optional) o;
                    presenter.sendToView(new PremiumAction(optional, 0));
                    return;
                }
            case 3:
                {
                    BasePresenter presenter = (JourneyProgressPresenter) target;
                    // Kinds 3 and 10 expect an Exception as o and report it to the view, while
                    // kinds 1, 9, 11, 14, 15 and 18 expect a result value.
                    Exception e = (Exception) o;
                    Ln.e("DravoVioContentPresenter", "Loading data failed. Exception: " + e.toString());
                    presenter.sendToView(new ViewCommand(11));
                    return;
                }
            case 9:
                {
                    BasePresenter presenter = (ProfilePresenter) target;
                    Optional optional = (Optional) o;
                    presenter.sendToView(new OptionalAction(optional, 3));
                    return;
                }
            case 10:
                {
                    BasePresenter presenter = (ProfilePresenter) target;
                    Exception e = (Exception) o;
                    Ln.d("PublicProfileEditPresenter", e, "Saving profile failed");
                    presenter.sendToView(new LoadingAction(20));
                    presenter.sendToView(new ViewCommand(26));
                    return;
                }
            case 11:
                {
                    BasePresenter presenter = (GoalPresenter) target;
                    SkillGoal goal = (SkillGoal) o;
                    presenter.sendToView(new ValueAction(goal, 1));
                    return;
                }
            case 14:
                {
                    BasePresenter presenter = (SkillStartPresenter) target;
                    Boolean value = (Boolean) o;
                    presenter.sendToView(new ValueAction(value, 7));
                    return;
                }
            case 15:
                {
                    BasePresenter presenter = (SurveyPresenter) target;
                    OnboardingStepSolviVex interest = (OnboardingStepSolviVex) o;
                    presenter.sendToView(new DispatchAction(19, presenter, interest));
                    return;
                }
            case 18:
                {
                    BasePresenter presenter = (ReminderPresenter) target;
                    Boolean value = (Boolean) o;
                    // Only true sends PresenterAction (22); false does nothing, and a null Boolean
                    // throws on unboxing.
                    if (value) {
                        presenter.sendToView(new PresenterAction(presenter, 22));
                    }
                    return;
                }
            default:
                {
                    AccountPresenter presenter = (AccountPresenter) target;
                    ForceUserSignOutIfNeededOperation operation = new ForceUserSignOutIfNeededOperation();
                    presenter.operations.enqueue(operation);
                    return;
                }
        }
    }

    @Override
    public final Object map(Object o) {
        // Uses the target tab as a key into the given map; a missing key or a null value gives
        // Optional.empty().
        Tab tab = (Tab) target;
        Map map = (Map) o;
        return Optional.ofNullable((Tab) map.get(tab));
    }

    @Override
    public final void invoke(Object o) {
        // Kind 21 passes the target and o to a static helper. Any other kind hands the target to
        // the listener o.
        switch (kind) {
            case 21:
                com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.a.b_2) o);
                return;
            default:
                {
                    com.google.android.exoplayer2.i_2 info = (com.google.android.exoplayer2.i_2) target;
                    ((com.google.android.exoplayer2.x_2.c_2) o).F1(info);
                    return;
                }
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Forwards the new display and the target to a static helper of the target's class; kind
        // is not checked.
        m_2.a((m_2) target, display);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        // Passes the target and the released buffer, cast to the type the helper expects, to a
        // static method; kind is not checked.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) target, (com.applovin.exoplayer2.i.k_2) buffer);
    }

    /**
     * Kind 7 (NotifierHub's skill-level notifier): a changed skill's id goes on to the hub's item
     * callback.
     */
    @Override
    public final void onItemChanged(String id) {
        ((NotifierHub) target).itemCallback.onItemChanged(id);
    }
}
