/*
 * Drives the top bar view: view events, database changes, remote config fetches and tab selection
 * all lead to refresh2, which reloads the golden triangle stats, the habit list and the secondary
 * tab, then decides the profile icon and streak counter on the UI thread. Results return through
 * TopBarDataListener and TopBarClickListener, which act on the view via withView; cyvoNiaVisible
 * is written by CyvoNiaListener and currentTab by onTabSelected. onViewDetached undoes each
 * registration onViewAttached makes, and also clears the unseen-count consumer set while habits
 * load.
 */
package topbar;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.notifications.UnseenCountLoader;
import app.repository.AppComponent;
import app.repository.Consumer2;
import app.schedule2.DaySlotResolver;
import app.storage.BooleanPreference;
import app.storage.DayEndPreference;
import app.today2.ActionDispatcher;
import app.coaching.presenter.SwitchActionWrapper;
import app.work.tasks.MultiTask;

import app.mappers.EntriesMapper;

import app.congrat.scenes.DeeplinkLauncher;

import app.counters.EventCounterStorage;

import cyvonia.CyvoNiaRepository;

import notifications.ContentNotifier;
import notifications.ResourceNotifier;

import presenter.ScreenNamed;

import remoteconfig.RemoteConfig;

import tabs2.SecondaryTabsResolver;

import app.time.Clock;

import java.util.Collections;

import app.task.Task2;

public final class TopBarPresenter extends TopBarPresenterBase implements RemoteConfig.RemoteConfigListener {

    public final TopBarDependencies deps;
    public final RemoteConfig goldenTriangleController;
    public final Feature feature;
    public final DaySlotResolver statsRepository;
    public final EventCounterStorage habitRepository;
    public final AppComponent tabRepository;
    public final AnalyticsTracker analytics;
    /**
     * Supplies the hour count TopBarTask subtracts from the clock before resolving the day's
     * slots.
     */
    public final DayEndPreference networkState;
    public final Clock clock;
    /**
     * Its value gates the habit load and the secondary-tab lookup in refresh2.
     */
    public final BooleanPreference connectivity;
    public final UnseenCountLoader cyvoNiaRepository;
    public final SecondaryTabsResolver dayRepository;
    public final DeeplinkLauncher<?> dataSource;
    public final ContentNotifier goldenTriangleListener;
    public final ResourceNotifier cyvoNiaListener;
    /**
     * One instance, so the same object is installed as the loader's unseenCount on every habit
     * load.
     */
    public final CyvoNiaListener notificationListener;
    /**
     * Null until onTabSelected runs; refresh2 does nothing while it is null.
     */
    public Tab currentTab;
    /**
     * Written by CyvoNiaListener when counts arrive and read when the button visibility
     * is applied.
     */
    public boolean cyvoNiaVisible = false;

    public TopBarPresenter(TopBarDependencies deps, RemoteConfig goldenTriangleController, Feature feature, DaySlotResolver statsRepository, EventCounterStorage habitRepository,
                           AppComponent tabRepository, AnalyticsTracker analytics, DayEndPreference networkState,
                           Clock clock, BooleanPreference connectivity, UnseenCountLoader cyvoNiaRepository, SecondaryTabsResolver dayRepository,
                           DeeplinkLauncher<?> dataSource) {
        this.deps = deps;
        this.goldenTriangleController = goldenTriangleController;
        this.feature = feature;
        this.statsRepository = statsRepository;
        this.habitRepository = habitRepository;
        this.tabRepository = tabRepository;
        this.analytics = analytics;
        this.networkState = networkState;
        this.clock = clock;
        this.connectivity = connectivity;
        this.cyvoNiaRepository = cyvoNiaRepository;
        this.dayRepository = dayRepository;
        this.dataSource = dataSource;
        // Both notifiers wrap the same click listener, whose onItemChanged reruns refresh2.
        TopBarClickListener clickListener = new TopBarClickListener(this);
        goldenTriangleListener = new ContentNotifier(clickListener);
        cyvoNiaListener = new ResourceNotifier(clickListener);
        notificationListener = new CyvoNiaListener(this);
    }

    @Override
    public void onButtonClicked(TopBarConfig.ButtonConfig button) {
        // Tracked with no properties when the button has no id.
        AnalyticsEvent.EventParams params = AnalyticsEvent.EventParams.EMPTY;
        if (button.getId() != null) {
            params = new AnalyticsEvent.EventParams("Id", button.getId());
        }
        analytics.trackEventWithProperties("Top Bar Button Clicked", params);
        withView(new ActionDispatcher(4, this, button));
    }

    @Override
    public void onGoldenTriangleClicked() {
        // The click decision lives in TopBarClickListener.accept2, which runs against the view.
        withView(new TopBarClickListener(this));
    }

    @Override
    public void onTabSelected(Tab tab) {
        // Set before refresh2, which skips everything while no tab is set.
        currentTab = tab;
        refresh2();
    }

    @Override
    public final void loadGoldenTriangleStats() {
        // With the golden_triangle flag off nothing loads; otherwise TopBarTask case 2 resolves
        // the day's slots in the background and TopBarClickListener.accept passes them to the
        // view.
        if (feature.evaluateFlag("golden_triangle")) {
            Task2.callInBackground(new TopBarTask(this, 2))
                    .subscribe(new TopBarClickListener(this), new EntriesMapper(21));
        }
    }

    public final void refresh2() {
        if (currentTab == null) {
            Ln.d("TopBarPresenter", "refresh() called while no tab is set, skipping");
            return;
        }
        Ln.d("TopBarPresenter", "refresh() called");
        loadGoldenTriangleStats();
        if (connectivity.getValue()) {
            // The habits go to TopBarDataListener id 0, which also enables or disables the
            // notification feed.
            Task2.callInBackground(new MultiTask(this, 19)).subscribe(new TopBarDataListener(this, 0));
        }
        if (connectivity.getValue()) {
            // Read into a local so the lookup and the mapper see the same tab even if currentTab
            // changes before the result arrives.
            Tab tab = currentTab;
            dayRepository.resolveSecondaryTabs(Collections.singletonList(tab))
                    .map(new SwitchActionWrapper(tab, 16)::map)
                    .subscribe(new TopBarDataListener(this, 1));
        }
        // Runs the profile icon (case 0) and streak (case 1) decisions on the UI thread.
        Task2.call(new TopBarTask(this, 0), Task2.UI_THREAD_EXECUTOR, null);
        Task2.callOnUiThread(new TopBarTask(this, 1));
    }

    @Override
    public void onFetch(boolean hasChanged) {
        // Refreshes on every fetch, whether or not hasChanged is set.
        refresh2();
    }

    @Override
    public void onViewAttached(TopBarView a_) {
        final TopBarView view = a_;

        // Each registration here needs its matching removal in onViewDetached.
        tabRepository.getRitualRepository().database.registerDataChangedNotifier(goldenTriangleListener);
        tabRepository.getUserHabitRepository().database.registerDataChangedNotifier(cyvoNiaListener);
        goldenTriangleController.addListener(this);
    }

    @Override
    public void onViewDetached(TopBarView a_) {
        final TopBarView view = a_;

        tabRepository.getRitualRepository().database
                .unregisterDataChangedNotifier(goldenTriangleListener);
        tabRepository.getUserHabitRepository().database
                .unregisterDataChangedNotifier(cyvoNiaListener);
        goldenTriangleController.removeListener(this);
        // Same steps and lock order as the disabled-feed branch of TopBarDataListener, needed
        // because that registration is made while loading habits, not on attach.
        UnseenCountLoader loader = cyvoNiaRepository;
        synchronized (loader) {
            loader.unseenCount = Consumer2.Holder.instance;
            CyvoNiaRepository repository = loader.repository;
            synchronized (repository.seenIds) {
                repository.seenIds.remove(loader);
            }
        }
    }
}
