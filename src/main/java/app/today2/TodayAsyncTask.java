/*
 * A Callable whose kind picks one of three jobs over an untyped owner and argument plus a boolean
 * flag. Kind 0 sends a tutorial step refresh to the presenter's view, or parks it as the
 * presenter's pending action when no view is attached. Kind 1 picks a ritual session: a stored
 * ritual with the given id first, otherwise one chosen by time-of-day distance within a
 * configurable window. Other kinds store a tab badge's visibility, and its time on show, then
 * update the navigation tabs.
 */
package app.today2;

import today.TodayPresenter;
import androidx.compose.ui.platform.b2_2;

import app.functional.GarviDexModel;
import tutorialsteps.BaseTutorialStep;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;
import app.repository.AppComponent;
import app.dispatch4.CallbackConsumer;
import app.habit.sync.HabitFilter;
import app.habit.session.HabitSession;
import app.solderex.SoldeRexFunction;
import tabs.NavigationTabsPresenter;
import tabs.TabIconsLoadedConsumer;
import actions.CallableAction;
import app.storage.Storage;
import app.tabsconfig.TabBadgeStore;
import tabs2.TabLoaderDependencies;
import app.task.Task2;
import app.time.AppDateTime;
import app.today.sections.RitualItemBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class TodayAsyncTask implements Callable {
    /**
     * Cast by kind: a TodayPresenter for 0, a RitualItemBuilder for 1, TabLoaderDependencies
     * otherwise.
     */
    public final Object owner;
    public final Object _argument;
    /**
     * Kind 0 forwards it to the refresh action; kind 1 hands it to HabitFilter and uses it to
     * reject a dismissed ritual on the id path; other kinds take it as the badge's new visibility.
     */
    public final boolean argument2;
    public final int kind;

    public TodayAsyncTask(Object owner, Object argument, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this._argument = argument;
        this.argument2 = flag;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                TodayPresenter todayPresenter = (TodayPresenter) this.owner;
                BaseTutorialStep cardFilterCriteria = (BaseTutorialStep) this._argument;
                if (todayPresenter.isViewAttached()) {
                    todayPresenter.withView(new ViewRefreshAction(todayPresenter, cardFilterCriteria, this.argument2, 1));
                } else {
                    // Assigned, not queued, so a second call while no view is attached overwrites
                    // the first.
                    todayPresenter.pendingViewAction = new RefreshAction(todayPresenter, cardFilterCriteria, this.argument2);
                }
                return GarviDexModel.INSTANCE;
            }
            case 1: {
                RitualItemBuilder ritualItemBuilder = (RitualItemBuilder) this.owner;
                String ritualId = (String) this._argument;
                AppDateTime.getInstance();
                // One timestamp from the builder's clock serves the id lookup, the session builds
                // and every distance below.
                DateTime dateTime = AppDateTime.toDateTime(ritualItemBuilder.clock.now());
                boolean hasRitualId = b2_2.t0(ritualId);
                AppComponent appComponent = ritualItemBuilder.appComponent;
                if (hasRitualId) {
                    // An id that passes b2_2.t0 but names no stored ritual falls through to the
                    // search below.
                    Ritual ritual = appComponent.getRitualRepository().findByKey(ritualId);
                    if (ritual != null) {
                        HabitSession ritualItem = ritualItemBuilder.buildRitualItem(ritual, dateTime);
                        // Only with the flag set does a dismissed ritual give Optional.empty;
                        // otherwise it is returned anyway.
                        return this.argument2 && ritualItemBuilder.isRitualDismissed(ritualItem)
                                ? Optional.empty() : Optional.of(ritualItem);
                    }
                }
                // Each ritual becomes a session for now (SoldeRexFunction kind 2), passes
                // HabitFilter kind 2 with the flag, and is ordered by the builder's comparator;
                // that order decides ties below.
                List list = (List) appComponent.getRitualRepository().findAllRituals(true).stream()
                        .map(new SoldeRexFunction(2, ritualItemBuilder, dateTime))
                        .filter(new HabitFilter(2, ritualItemBuilder, this.argument2))
                        .sorted(ritualItemBuilder.sortComparator.get())
                        .collect(Collectors.toList());
                HabitSession selectedSession = null;
                if (CollectionUtils.isNotEmpty(list)) {
                    Optional<Integer> minutesPrior = Optional.ofNullable(
                            ritualItemBuilder.remoteConfig.getInteger("config_ritual_bubble_minutes_prior_to_alarm", null));
                    // Window in milliseconds: a remote value of 30 gives 30 * 60 * 1000 =
                    // 1,800,000; without one it is 7,200,000, two hours.
                    int rangeMillis = minutesPrior.isPresent() ? minutesPrior.get() * 60 * 1000 : 7200000;
                    AppDateTime.getInstance();
                    int nowTime = AppDateTime.toMinuteOfDay(dateTime);
                    Iterator iterator = list.iterator();
                    // only sessions closer than 30 minutes count as the closest one
                    int closestDistance = 1800001;
                    boolean foundUpcoming = false;
                    HabitSession upcomingSession = null;
                    HabitSession closestSession = null;
                    HabitSession lastSessionInRange = null;
                    while (iterator.hasNext()) {
                        HabitSession session = (HabitSession) iterator.next();
                        AppDateTime.getInstance();
                        int sessionTime = AppDateTime.toMinuteOfDay(session.date);
                        // toMinuteOfDay values 600 and 615 give 15 * 60,000 = 900,000 ms, inside
                        // the default window.
                        int distance = Math.abs(sessionTime - nowTime) * 60 * 1000;
                        if (distance < rangeMillis) {
                            // Strictly less, so on a tie the session earlier in sorted order stays
                            // closest; one exactly 1,800,000 ms away still beats the starting
                            // 1,800,001.
                            if (distance < closestDistance) {
                                closestSession = session;
                                closestDistance = distance;
                            }
                            // Checked after the closest update, so a session within the closest
                            // range never counts as upcoming, and none is recorded once a closest
                            // session exists.
                            if (nowTime < sessionTime && !foundUpcoming && closestSession == null) {
                                foundUpcoming = true;
                                upcomingSession = session;
                            }
                            // Overwritten on every in-range pass, so it ends as the last in-range
                            // session in sorted order.
                            lastSessionInRange = session;
                        }
                    }
                    // Priority: the closest session, else the first upcoming one, else the last in
                    // range. Example with the two-hour window: sessions 45 and 90 minutes ahead
                    // and none nearer give the 45-minute one if it sorts first.
                    HabitSession candidate = upcomingSession;
                    if (closestSession != null) {
                        candidate = closestSession;
                    } else if (!foundUpcoming && lastSessionInRange != null) {
                        candidate = lastSessionInRange;
                    }
                    if (candidate != null) {
                        // A dismissed pick gives empty here, whatever the flag, with no fall back
                        // to another session.
                        if (ritualItemBuilder.isRitualDismissed(candidate)) {
                            candidate = null;
                        } else {
                            ritualItemBuilder.initialized = true;
                        }
                    }
                    selectedSession = candidate;
                }
                return Optional.ofNullable(selectedSession);
            }
            default: {
                TabLoaderDependencies tabLoaderDependencies = (TabLoaderDependencies) this.owner;
                Tab tab = (Tab) this._argument;
                TabBadgeStore tabBadgeStore = tabLoaderDependencies.tabsConfig;
                // Keys come from the tab's enum name, so the editorial tab uses
                // EDITORIAL_tabBadgeVisible.
                String string = tab.name() + "_tabBadgeVisible";
                boolean bl = tabBadgeStore.store.getBoolean(string, false);
                // A request matching the stored value returns at once: no write, no timestamp, no
                // notification.
                if (Boolean.valueOf(bl).booleanValue() == this.argument2) {
                    return GarviDexModel.INSTANCE;
                }
                // Hiding the editorial badge also passes the default editorial config, if present, to
                // CallbackConsumer.
                if (tab == Tab.EDITORIAL && !this.argument2) {
                    CallbackConsumer callbackConsumer = new CallbackConsumer(tabLoaderDependencies, 13);
                    tabLoaderDependencies.editorialRepository.getDefaultEditorialConfig().ifPresent(callbackConsumer);
                }
                Storage storage = tabBadgeStore.store;
                if (this.argument2) {
                    // Only a show records a time, after RuntimeAssert.assertInBackground; hiding
                    // keeps the previous time.
                    RuntimeAssert.assertInBackground();
                    storage.putLong(tab.name() + "_tabBadgeLastShownTime", tabBadgeStore.clock.now().getMillis());
                }
                storage.putBoolean(tab.name() + "_tabBadgeVisible", this.argument2);
                // The listener must be a TabIconsLoadedConsumer or null; with null, only the
                // storage changes.
                TabIconsLoadedConsumer tabIconsLoadedConsumer = (TabIconsLoadedConsumer) tabBadgeStore.listener;
                if (tabIconsLoadedConsumer != null) {
                    NavigationTabsPresenter navigationTabsPresenter = tabIconsLoadedConsumer.presenter;
                    boolean isSelectedTab = navigationTabsPresenter.selectedTab == tab;
                    // A badge shown on the already selected tab immediately queues a kind 2 task
                    // that hides it. Otherwise the tabs view gets the new state on the UI thread
                    // (CallableAction's tab-badge kind).
                    if (isSelectedTab && this.argument2) {
                        TabLoaderDependencies tabSelection = navigationTabsPresenter.tabLoaderDependencies;
                        Task2.call(new TodayAsyncTask(tabSelection, tab, false, 2));
                    } else {
                        Task2.callOnUiThread(new CallableAction(navigationTabsPresenter, tab, this.argument2, 3));
                    }
                }
                return GarviDexModel.INSTANCE;
            }
        }
    }
}
