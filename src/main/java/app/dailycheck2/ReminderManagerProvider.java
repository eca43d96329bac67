/*
 * Dagger provider that builds one of two objects from the same eleven injected providers, chosen
 * by id. With id 0, get returns a new ReminderManager; with any other id it returns a new
 * HabitNotePresenter. Each call fetches every provider in turn and passes the values by position.
 * The slot a dependency is wired into must therefore match the constructor parameter it feeds.
 */
package app.dailycheck2;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;

import app.analytics.AnalyticsTracker;
import app.calreno.AnchoredNoteConfig;
import notes.NoteBuilder;
import app.note.presenter.HabitNotePresenter;
import app.notifications2.NotificationCallback;
import app.repository.AlarmStore;
import app.repository.ItemRepository;
import app.repository.ReminderRepository;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;
import app.scheduling.CanScheduleChecker;
import app.script.journal.JournalPromptScriptExecutor;
import app.storage.DayEndPreference;
import text.TextFormatter;
import app.time.Clock;
import content.ContentHolder;
import remoteconfig.RemoteConfig;

public final class ReminderManagerProvider implements dagger.internal.Provider {
    /**
     * Selects the branch in get: 0 builds a ReminderManager, and every other value, negative ones
     * included, builds a HabitNotePresenter.
     */
    public final int id;
    /**
     * The type each slot must supply depends on id: for example, provider1 yields a
     * ReminderScheduler for id 0 and a ReminderRepository otherwise, while provider11 yields a
     * Clock or an AnchoredNoteConfig.
     */
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    public final javax.inject.Provider provider5;
    public final javax.inject.Provider provider6;
    public final javax.inject.Provider provider7;
    public final javax.inject.Provider provider8;
    public final javax.inject.Provider provider9;
    public final javax.inject.Provider provider10;
    public final javax.inject.Provider provider11;

    /**
     * Argument order matches the fields, with provider slots numbered 1 to 11 and the id last; the
     * ninth argument is declared as a dagger.internal.Provider.
     */
    public ReminderManagerProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, dagger.internal.Provider provider9, javax.inject.Provider provider10, javax.inject.Provider provider11, int id) {
        this.id = id;
        this.provider1 = provider;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
    }

    @Override
    public final Object get() {
        // The locals are numbered in reverse: provider21 holds the field provider1 and provider12
        // holds provider10, while provider11 holds the field of the same name. Reading them in the
        // cases below therefore goes from slot 1 up to slot 11.
        javax.inject.Provider provider11 = this.provider11;
        javax.inject.Provider provider12 = this.provider10;
        javax.inject.Provider provider13 = this.provider9;
        javax.inject.Provider provider14 = this.provider8;
        javax.inject.Provider provider15 = this.provider7;
        javax.inject.Provider provider16 = this.provider6;
        javax.inject.Provider provider17 = this.provider5;
        javax.inject.Provider provider18 = this.provider4;
        javax.inject.Provider provider19 = this.provider3;
        javax.inject.Provider provider20 = this.provider2;
        javax.inject.Provider provider21 = this.provider1;
        switch (id) {
            case 0:
                // The casts throw ClassCastException if a slot was wired with a provider of
                // another type.
                ReminderScheduler reminderScheduler = (ReminderScheduler) provider21.get();
                AlarmStore alarmStore = (AlarmStore) provider20.get();
                UserHabitRepository userHabitRepository = (UserHabitRepository) provider19.get();
                RitualRepository ritualRepository = (RitualRepository) provider18.get();
                DayEndPreference dayEndPreference = (DayEndPreference) provider17.get();
                ReminderTimeCalculator reminderTimeCalculator = (ReminderTimeCalculator) provider16.get();
                ContentHolder contentHolder = (ContentHolder) provider15.get();
                NotificationCallback notificationCallback = (NotificationCallback) provider14.get();
                DelayExpressionTranslator delayExpressionTranslator = (DelayExpressionTranslator) provider13.get();
                CanScheduleChecker canScheduleChecker = (CanScheduleChecker) provider12.get();
                Clock clock = (Clock) provider11.get();
                // Arguments follow ReminderManager's constructor order: scheduler, alarm store,
                // user-habit and ritual repositories, day-end preference, time calculator, content
                // holder, notifier, rule-engine helper, schedule checker, clock.
                return new ReminderManager(reminderScheduler, alarmStore, userHabitRepository, ritualRepository, dayEndPreference, reminderTimeCalculator, contentHolder, notificationCallback, delayExpressionTranslator, canScheduleChecker, clock);
            default:
                // Here the same slots feed HabitNotePresenter, so slot 2 must supply an
                // ItemRepository and slot 6 a Clock.
                ReminderRepository reminderRepository = (ReminderRepository) provider21.get();
                ItemRepository itemRepository = (ItemRepository) provider20.get();
                UserHabitRepository userHabitRepository2 = (UserHabitRepository) provider19.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) provider18.get();
                JournalPromptScriptExecutor journalPromptScriptExecutor = (JournalPromptScriptExecutor) provider17.get();
                Clock clock2 = (Clock) provider16.get();
                TextFormatter textFormatter = (TextFormatter) provider15.get();
                Feature feature = (Feature) provider14.get();
                RemoteConfig remoteConfig = (RemoteConfig) provider13.get();
                NoteBuilder noteBuilder = (NoteBuilder) provider12.get();
                AnchoredNoteConfig anchoredNoteConfig = (AnchoredNoteConfig) provider11.get();
                return new HabitNotePresenter(reminderRepository, itemRepository, userHabitRepository2, analyticsTracker, journalPromptScriptExecutor, clock2, textFormatter, feature, remoteConfig, noteBuilder, anchoredNoteConfig);
        }
    }
}
