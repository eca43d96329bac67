package app.dispatch6;

import app.content3.AppDependencies;
import app.content3.PageRefHolderAlt;
import app.listeners.ListenerRegistry;
import app.mvi2.Presenter;

import calendar.CalendarFeed;

import co.sylavik.shared.config.Feature;

/**
 * The journal day screen's presenter on an MVI container: the same first state as JournalPresenter
 * (today selected, empty journal map), a changed day from the calendar feed selects that day
 * (DateSelectionHandler), and a change of the "journal_day_note_disabled" flag rebuilds the note
 * setting (NoteEnabledUpdater), until clear().
 */
public final class JournalDayPresenter extends Presenter<JournalDay, Object> {
    public final CalendarFeed calendarFeed;
    public final AppDependencies dayRepository;
    public final PageRefHolderAlt entryProvider;
    public final Feature feature;
    public final JournalDayFactory dayFactory;
    public final DateSelectionHandler dateSelectionHandler;
    public final Feature.NamedFeatureListener noteFeatureListener;

    public JournalDayPresenter(CalendarFeed calendarFeed, AppDependencies dayRepository, PageRefHolderAlt entryProvider, Feature feature, JournalDayFactory dayFactory) {
        super(JournalPresenter.createInitialState(dayFactory));
        this.calendarFeed = calendarFeed;
        this.dayRepository = dayRepository;
        this.entryProvider = entryProvider;
        this.feature = feature;
        this.dayFactory = dayFactory;
        DateSelectionHandler handler = new DateSelectionHandler(this);
        ListenerRegistry registry = (ListenerRegistry) calendarFeed.registry;
        synchronized (registry.listeners) {
            registry.listeners.add(handler);
        }
        this.dateSelectionHandler = handler;
        this.noteFeatureListener = new Feature.NamedFeatureListener("journal_day_note_disabled") {
            @Override
            public final void onMatched() {
                dispatchAction(new NoteEnabledUpdater(JournalDayPresenter.this));
            }
        };
        feature.addListener(this.noteFeatureListener);
    }

    @Override
    public void clear() {
        super.clear();
        ListenerRegistry registry = (ListenerRegistry) calendarFeed.registry;
        synchronized (registry.listeners) {
            registry.listeners.remove(dateSelectionHandler);
        }
        feature.removeListener(noteFeatureListener);
    }
}
