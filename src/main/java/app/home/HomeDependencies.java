/*
 * Bundles fourteen home collaborators into final fields, all filled once in the constructor. Six
 * come from AppComponent getters and the other eight are constructor arguments stored as given.
 * Field names match neither their types nor the parameter names: the ReminderManager passed as
 * rituals ends up in profileSource, and the AnalyticsTracker in purchaseSource. When wiring or
 * reading, go by type rather than by name. The nested Snapshot is a plain holder of eight per-item
 * values with final fields and no checks.
 */
package app.home;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;

import dayitem.DayItem;

import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ReminderManager;

import app.repository.AppComponent;
import app.repository.AlarmStore;
import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.DravoVioRepository;
import app.repository.StatusRepository;
import app.repository.UserHabitRepository;

import app.notifications2.NotificationCallback;
import app.sync3.DravoVioSyncScheduler;
import app.analytics.AnalyticsTracker;
import app.time.AppDateTime;
import app.repository.RitualRepository;
import app.skill.SkillProgressTracker;

/**
 * Holds the repositories taken from the app component together with the injected services.
 */
public final class HomeDependencies {

    /**
     * Filled from appComponent.getUserHabitRepository(), despite the field name.
     */
    public final UserHabitRepository userSettings;
    public final AlarmStore subscriptions;

    /**
     * Fields from here through sorter mix injected services with component repositories; the
     * constructor shows which source each one uses.
     */
    public final ReminderManager profileSource;
    public final CheckInProcessor feedRepository;
    public final ChallengeRepository dayRepository;
    public final GoalRepository tabRepository;
    public final DravoVioRepository onboardingRepository;
    public final StatusRepository featureSource;
    public final NotificationCallback ritualAnalytics;

    public final DravoVioSyncScheduler sessionSource;
    public final AnalyticsTracker purchaseSource;
    public final AppDateTime notificationSource;

    /**
     * Receives the RitualRepository passed in as alarmsSource rather than one fetched from
     * appComponent.
     */
    public final RitualRepository reminderSource;
    public final SkillProgressTracker sorter;

    /**
     * Each AppComponent getter is called once here and its result kept; the component itself is
     * not stored.
     */
    public HomeDependencies(AppComponent appComponent,
                            ReminderManager rituals,
                            CheckInProcessor feed,
                            NotificationCallback scheduler,
                            DravoVioSyncScheduler sessionSource,
                            AnalyticsTracker analytics,
                            AppDateTime clock,
                            RitualRepository alarmsSource,
                            SkillProgressTracker skillsSort) {
        userSettings = appComponent.getUserHabitRepository();
        this.subscriptions = appComponent.getAlarmStore();
        // The parameter named rituals is a ReminderManager and is stored in profileSource.
        this.profileSource = rituals;
        this.feedRepository = feed;
        this.dayRepository = appComponent.getChallengeRepository();
        this.tabRepository = appComponent.getGoalRepository();
        this.onboardingRepository = appComponent.getDravoVioRepository();
        this.featureSource = appComponent.getStatusRepository();
        this.ritualAnalytics = scheduler;
        this.sessionSource = sessionSource;
        this.purchaseSource = analytics;
        this.notificationSource = clock;
        this.reminderSource = alarmsSource;
        this.sorter = skillsSort;
    }

    /**
     * The constructor only assigns its arguments, so any of the eight values, completed included,
     * may be null.
     */
    public static final class Snapshot {
        public final UserAction step;
        public final DayItem content;
        public final GoalState source;
        public final Dravovio cardType;
        public final SkillGoal offer;
        public final SkillLevel primaryTitle;
        public final SkillLevel secondaryTitle;
        /**
         * A boxed Boolean can be null as well as true or false; unboxing a null one throws
         * NullPointerException.
         */
        public final Boolean completed;

        public Snapshot(UserAction step,
                        DayItem content,
                        GoalState source,
                        Dravovio cardType,
                        SkillGoal offer,
                        SkillLevel primaryTitle,
                        SkillLevel secondaryTitle,
                        Boolean completed) {
            this.step = step;
            this.content = content;
            this.source = source;
            this.cardType = cardType;
            this.offer = offer;
            this.primaryTitle = primaryTitle;
            this.secondaryTitle = secondaryTitle;
            this.completed = completed;
        }
    }
}
