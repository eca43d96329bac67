/*
 * Presenter for the main tab screen. loadInitialState runs a Task2 chain in which the challenge
 * check sets isMMFEnabled and a background step sets shouldRefresh and fetches the tabs. A Capture
 * carries a flag between its last two steps. While shouldRefresh is false the presenter listens to
 * SyncHelper, and onSubscriptionUpdate sets the flag and stops listening. Launch-menu choices send
 * an analytics event before acting on the view.
 */
package app.tabs3;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.async.TaskContinuation;
import app.async.TaskContinuation3;
import app.challenge2.ChallengeEnabledProvider;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.SyncRequest;
import app.community.CommunityActionTask;
import app.dailycheck2.CallbackHandler;
import app.time.AppDateTime;
import app.time.Clock;
import app.login.ViewActionDispatcher;
import presenter.ScreenNamed;
import habits.HabitSorter;
import app.repository.AppComponent;
import app.ritual2.AddHabitsComparator;
import app.sections.model.ProfileCallbacks;
import app.storage.DayEndPreference;
import sync.SyncHelper;
import app.tabs.TabsProvider;
import app.task.Capture;
import app.task.Task2;

public final class MainTabsPresenter extends BaseMainTabsPresenter implements SyncHelper.SyncListener, TabsProvider.TabsListener {
    public final AppComponent appComponent;
    public final DayEndPreference sleepSchedule;
    public final Feature feature;
    public final SyncHelper syncHelper;
    public final ChallengeEnabledProvider challengeEnabledProvider;
    public final Clock timeProvider;
    public final TabsProvider tabsProvider;
    public final AddHabitsComparator alarmTimeComparator;
    public final HabitSorter habitSorter;
    public final AppDateTime clock;
    public final AnalyticsTracker analytics;
    /**
     * Set from the goal repository check in TabsTask kind 0, and forced to true by a sync update.
     */
    public boolean shouldRefresh = false;
    /**
     * Holds the result of the challenge check, or false when that task fails.
     */
    public boolean isMMFEnabled = false;

    public MainTabsPresenter(AppComponent appComponent, DayEndPreference sleepSchedule,
                             Feature feature, SyncHelper syncHelper, ChallengeEnabledProvider challengeEnabledProvider,
                             Clock timeProvider, TabsProvider tabsProvider, AnalyticsTracker analytics,
                             HabitSorter habitSorter, AppDateTime clock) {
        this.appComponent = appComponent;
        this.sleepSchedule = sleepSchedule;
        this.feature = feature;
        this.syncHelper = syncHelper;
        this.challengeEnabledProvider = challengeEnabledProvider;
        this.timeProvider = timeProvider;
        this.tabsProvider = tabsProvider;
        this.analytics = analytics;
        this.habitSorter = habitSorter;
        this.clock = clock;
        this.alarmTimeComparator = new AddHabitsComparator(this, 2);
    }

    @Override
    public void loadInitialState() {
        // Starts false and is shared by the background CommunityActionTask and the UI-thread
        // TaskContinuation, the only two steps given it.
        final Capture<Boolean> isFilled = new Capture(false);
        // Order matters: TabsTask 2 records the challenge result before TabsTask 0 runs in the
        // background and returns the tabs task that the later steps continue from.
        challengeEnabledProvider.isChallengeEnabled().continueWith(new TabsTask(this, 2))
                .continueWithTask(new TabsTask(this, 0), Task2.BACKGROUND_EXECUTOR).continueWith(new CommunityActionTask(1, this, isFilled), Task2.BACKGROUND_EXECUTOR)
                .onSuccessTask(new TaskContinuation(26, this, isFilled), Task2.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onTabsChanged() {
        // TabsTask 1 turns the tabs into true only when the mmf flag is on and the tabs lack
        // TRAINING; that Boolean goes to the UI-thread step.
        tabsProvider.getTabs().onSuccess(new TabsTask(this, 1))
                .continueWith(new TaskContinuation3(this, 25), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public void onSubscriptionUpdate(SyncRequest request) {
        // One-shot: the listener is dropped after the first update, so later syncs do not touch
        // the flag.
        this.shouldRefresh = true;
        this.syncHelper.removeListener(this);
    }

    @Override
    public void onViewAttached(ScreenNamed view) {
        MainTabsView mainTabsView = (MainTabsView)view;
        // Tab changes are listened to only between attach and detach.
        tabsProvider.addListener(this);
    }

    @Override
    public void onViewDetached(ScreenNamed view) {
        MainTabsView mainTabsView = (MainTabsView)view;
        tabsProvider.removeListener(this);
        // Detach also drops the sync listener, so no sync update arrives after the view is gone.
        syncHelper.removeListener(this);
    }

    @Override
    public void onChallengesTapped() {
        // All three launch-menu choices send the same event name and differ only in the Value
        // property.
        AnalyticsEvent.EventParams param = new AnalyticsEvent.EventParams("Value", "Challenges");
        analytics.trackEventWithProperties("Launch Button Content Tapped", param);
        withView(new ViewActionDispatcher(this, 3));
    }

    /** The launch menu's own button: tracked like its three launch buttons; the menu opens itself. */
    public void onFabClicked() {
        analytics.trackEventWithProperties("Launch Button Tapped", AnalyticsEvent.EventParams.EMPTY);
    }

    @Override
    public void onMmfTapped() {
        AnalyticsEvent.EventParams param = new AnalyticsEvent.EventParams("Value", "MMF");
        analytics.trackEventWithProperties("Launch Button Content Tapped", param);
        withView(new CallbackHandler(this, 17));
    }

    @Override
    public void onJourneysTapped() {
        AnalyticsEvent.EventParams param = new AnalyticsEvent.EventParams("Value", "Journeys");
        analytics.trackEventWithProperties("Launch Button Content Tapped", param);
        ProfileCallbacks views = new ProfileCallbacks(21);
        withView(views);
    }

    /**
     * Calculates in a day time alarm minutes using sleep schedule
     * @param alarm raw alarm
     * @return calculated minutes in the day
     */
    public int calculateMinutes(Alarm alarm) {
        // Example: 01:30 gives 90; with a day end of 4, 90 is below 240, so it becomes 1530 and
        // orders after a 23:00 alarm at 1380.
        int result = alarm.getHour().intValue() * 60 + alarm.getMinute().intValue();
        //In case if sleep schedule option exists
        if (sleepSchedule.getValue() != 0
                && result < (sleepSchedule.getValue() * 60)) {
            result = result + 1440;
        }
        return result;
    }
}
