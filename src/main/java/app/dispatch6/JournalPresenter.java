/*
 * Hosts the journal state in an MVI container, starting from a state built from the clock with
 * today selected. The constructor registers a DateSelectionHandler on the calendar feed's listener
 * list and a named listener on the feature flags; clear removes both, so it must run when the
 * presenter is discarded. onEntrySaved and refreshToday turn outside events into a
 * SelectDateAction dispatch and an ActionDispatcher state update.
 */
package app.dispatch6;

import calendar.CalendarFeed;

import co.sylavik.shared.config.Feature;

import com.google.common.collect.p2_2;

import java.util.Locale;

import journaldata.CalendarPositionData;


import org.joda.time.LocalDate;

import app.content3.AppDependencies;
import app.content3.ItemHolder;
import app.content3.WeekBuilder;
import app.journalhome.Week;
import app.time.Clock;
import app.content3.PageRefHolderAlt;
import app.listeners.ListenerRegistry;

import app.mvi2.Presenter;

import time.DateTimeProvider;

/**
 * The journal screen's MVI host. It listens to the calendar feed (a changed day is selected and
 * loaded, DateSelectionHandler) and to the note feature flag until it is cleared.
 */
public final class JournalPresenter
extends Presenter<JournalDay, Object> {
    public final CalendarFeed calendarFeed;
    public final AppDependencies journalStatsModel;
    public final DateTimeProvider dateTimeProvider;
    public final PageRefHolderAlt journalSyncer;
    public final ItemHolder journalModel;
    public final JournalDayFactory journalDayFactory;
    public final DateSelectionHandler calendarFeedListener;
    public final Feature featureFlags;
    public final Feature.NamedFeatureListener noteFeatureListener;

    public JournalPresenter(CalendarFeed calendarFeed, AppDependencies journalStatsModel, DateTimeProvider datetimeProvider, PageRefHolderAlt journalSyncer, ItemHolder journalModel, Feature featureFlags, JournalDayFactory journalDayFactory) {
        // The initial state is built by a static method that reads only the factory, since no
        // instance field is set before super returns.
        super(createInitialState(journalDayFactory));
        this.calendarFeed = calendarFeed;
        this.journalStatsModel = journalStatsModel;
        this.dateTimeProvider = datetimeProvider;
        this.journalSyncer = journalSyncer;
        this.journalModel = journalModel;
        this.journalDayFactory = journalDayFactory;
        DateSelectionHandler listener = new DateSelectionHandler(this);
        ListenerRegistry registry = (ListenerRegistry) calendarFeed.registry;
        // Additions here and removals in clear both hold the lock of the listeners list itself.
        synchronized (registry.listeners) {
            registry.listeners.add(listener);
        }
        // Kept so clear can remove this exact instance.
        this.calendarFeedListener = listener;
        this.featureFlags = featureFlags;
        // Rebuilds the note setting whenever the feature flag changes.
        this.noteFeatureListener = new Feature.NamedFeatureListener("journal_day_note_disabled") {
            @Override
            public final void onMatched() {
                JournalPresenter presenter = JournalPresenter.this;
                // The flag change is not applied here; a NoteEnabledUpdater action is dispatched
                // to the presenter instead.
                presenter.dispatchAction(new NoteEnabledUpdater(presenter));
            }
        };
        featureFlags.addListener(this.noteFeatureListener);
    }

    private static JournalState createInitialState(JournalDayFactory journalDayFactory) {
        LocalDate today = journalDayFactory.dateTimeProvider.now().toLocalDate();
        String calendarTitle = journalDayFactory.dayTitleProvider.formatDayLabel(today, today);
        // The flag names the disabled case, so the note is enabled when the flag is off.
        boolean noteEnabled = !journalDayFactory.featureApi.isEnabled("journal_day_note_disabled");
        WeekBuilder dayStatsModel = journalDayFactory.dayStatsModel;
        Locale locale = journalDayFactory.locale;
        Week dayStats = dayStatsModel.buildWeek(today, locale);
        // Derived from the locale once; later selectDate calls compute calendar indexes with this
        // week start.
        int weekStart = Clock.firstDayOfWeek(locale);
        // Position 0, 0 fits a selection that starts on today itself.
        CalendarPositionData calendarPosition = new CalendarPositionData(0, 0);
        JournalState.Builder builder = new JournalState.Builder();
        builder.selectedDate = today;
        builder.today = today;
        p2_2 journalDays = p2_2.j;
        if (journalDays == null) {
            throw new NullPointerException("Null journalDays");
        }
        builder.journalDays = journalDays;
        // A null title aborts construction with an exception.
        if (calendarTitle == null) {
            throw new NullPointerException("Null calendarTitle");
        }
        builder.calendarTitle = calendarTitle;
        builder.noteEnabled = noteEnabled;
        builder.dayStats = dayStats;
        builder.calendarPosition = calendarPosition;
        builder.weekStart = weekStart;
        return builder.build();
    }

    @Override
    public final void clear() {
        // The container teardown runs first, then both listeners are detached.
        super.clear();
        CalendarFeed calendarFeed = this.calendarFeed;
        DateSelectionHandler listener = this.calendarFeedListener;
        ListenerRegistry registry = (ListenerRegistry) calendarFeed.registry;
        synchronized (registry.listeners) {
            registry.listeners.remove(listener);
        }
        this.featureFlags.removeListener(this.noteFeatureListener);
    }

    /** A day note was saved: its day is loaded again, as a changed day of the calendar feed is. */
    public final void onEntrySaved(org.joda.time.DateTime entryTime) {
        // The entry's time is cut to its day for the selection, while the full time is passed
        // along as well.
        dispatchAction(new SelectDateAction(this, entryTime.toLocalDate(), true, entryTime));
    }

    public final void refreshToday() {
        LocalDate today = this.dateTimeProvider.now().toLocalDate();
        // Nothing is dispatched while the stored today still matches the clock, so calling this
        // repeatedly within a day only costs a clock read.
        if (!today.equals(this.container.state.getToday())) {
            this.container.updateState(new ActionDispatcher(0, this, today));
        }
    }
}
