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

import store.Store;

import time.DateTimeProvider;

/**
 * A store holding the journal screen state. It listens to the calendar feed and to the note
 * feature flag until it is disposed.
 */
public final class JournalPresenter
extends Store<JournalDay, JournalDayState> {
    public final CalendarFeed calendarFeed;
    public final AppDependencies journalStatsModel;
    public final DateTimeProvider dateTimeProvider;
    public final PageRefHolderAlt journalSyncer;
    public final ItemHolder journalModel;
    public final JournalDayFactory journalDayFactory;
    public final CalendarFeedListener calendarFeedListener;
    public final Feature featureFlags;
    public final Feature.NamedFeatureListener noteFeatureListener;

    public JournalPresenter(CalendarFeed calendarFeed, AppDependencies journalStatsModel, DateTimeProvider datetimeProvider, PageRefHolderAlt journalSyncer, ItemHolder journalModel, Feature featureFlags, JournalDayFactory journalDayFactory) {
        super(createInitialState(journalDayFactory));
        this.calendarFeed = calendarFeed;
        this.journalStatsModel = journalStatsModel;
        this.dateTimeProvider = datetimeProvider;
        this.journalSyncer = journalSyncer;
        this.journalModel = journalModel;
        this.journalDayFactory = journalDayFactory;
        CalendarFeedListener listener = new CalendarFeedListener(this);
        ListenerRegistry registry = (ListenerRegistry) calendarFeed.registry;
        // Registered under the registry's list lock, the same lock dispose uses for removal.
        synchronized (registry.listeners) {
            registry.listeners.add(listener);
        }
        this.calendarFeedListener = listener;
        this.featureFlags = featureFlags;
        // Rebuilds the note setting whenever the feature flag changes.
        this.noteFeatureListener = new Feature.NamedFeatureListener("journal_day_note_disabled") {
            @Override
            public final void onMatched() {
                JournalPresenter presenter = JournalPresenter.this;
                presenter.update(new NoteSettingReducer(presenter));
            }
        };
        featureFlags.addListener(this.noteFeatureListener);
    }

    /**
     * Builds the first state: today is both the selected date and today, the calendar sits at
     * position (0, 0), and the journal map is empty.
     */
    static JournalDayValue createInitialState(JournalDayFactory journalDayFactory) {
        LocalDate today = journalDayFactory.dateTimeProvider.now().toLocalDate();
        String calendarTitle = journalDayFactory.dayTitleProvider.formatDayLabel(today, today);
        boolean noteEnabled = !journalDayFactory.featureApi.isEnabled("journal_day_note_disabled");
        WeekBuilder dayStatsModel = journalDayFactory.dayStatsModel;
        Locale locale = journalDayFactory.locale;
        Week dayStats = dayStatsModel.buildWeek(today, locale);
        int weekStart = Clock.firstDayOfWeek(locale);
        CalendarPositionData calendarPosition = new CalendarPositionData(0, 0);
        JournalDayValue.Builder builder = new JournalDayValue.Builder();
        builder.selectedDate = today;
        builder.today = today;
        p2_2 journalDays = p2_2.j;
        // The journal days and the calendar title must be non-null, or construction fails right
        // here.
        if (journalDays == null) {
            throw new NullPointerException("Null journalDays");
        }
        builder.journalDays = journalDays;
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

    /**
     * Must be called when the presenter is retired. Otherwise the feed registry and the feature
     * flags keep references to it and keep delivering updates.
     */
    @Override
    public final void dispose() {
        super.dispose();
        CalendarFeed calendarFeed = this.calendarFeed;
        CalendarFeedListener listener = this.calendarFeedListener;
        ListenerRegistry registry = (ListenerRegistry) calendarFeed.registry;
        synchronized (registry.listeners) {
            registry.listeners.remove(listener);
        }
        this.featureFlags.removeListener(this.noteFeatureListener);
    }

    /** A day note was saved: its day becomes the selected date, as a calendar feed change does. */
    public final void onEntrySaved(org.joda.time.DateTime entryTime) {
        selectDay(entryTime.toLocalDate());
    }

    /** The day becomes the selected date, with its stored entry read into the journal. */
    public final void selectDay(LocalDate day) {
        this.update(state -> journalDayFactory.selectDate(state, day));
        loadDay(day);
    }

    /**
     * Reads the day's stored entries (journalSyncer's repository, by time) and keeps the latest as
     * the day's entry in the journal; a day with none is left as it is.
     */
    public final void loadDay(LocalDate day) {
        java.util.List<journal.JournalEntry> stored = journalSyncer.source.findByDay(day.toDateTimeAtStartOfDay());
        if (!stored.isEmpty()) {
            String id = stored.get(stored.size() - 1).getId();
            this.update(state -> state.withJournalDay(day, journalSyncer.getJournalEntry(id)));
        }
    }

    /** The screen's tap on an entry: the open-entry event, which the screen hands to its host. */
    public final void openEntry(String entryId) {
        this.context.emit(new EditJournalEntry(entryId));
    }

    /**
     * Updates the state only when the date has rolled over since the stored today. Repeated calls
     * on the same day do nothing.
     */
    public final void refreshToday() {
        LocalDate today = this.dateTimeProvider.now().toLocalDate();
        if (!today.equals(((JournalDay) this.context.state).getToday())) {
            this.update(new ActionDispatcher(0, this, today));
        }
    }
}
