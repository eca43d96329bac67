package calendar;

import app.listeners.ListenerRegistry;
import app.repository.DayChangeListener;
import app.repository.JournalEntryRepository;

import org.joda.time.DateTime;

/**
 * The journal calendar's feed of changed days: it listens to the journal entry repository and
 * hands each changed day on to the DayChangeListeners in its registry.
 */
public final class CalendarFeed implements DayChangeListener {
    public final JournalEntryRepository repository;
    /** The kind of feed the screen asks for (the journal screen passes 2); nothing reads it yet. */
    public final int kind;
    public final Object registry = new ListenerRegistry<DayChangeListener>();

    public CalendarFeed(JournalEntryRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
        synchronized (repository.listeners) {
            repository.listeners.add(this);
        }
    }

    @Override
    public final void onDateChanged(DateTime day) {
        ListenerRegistry<DayChangeListener> listenerRegistry = (ListenerRegistry<DayChangeListener>) registry;
        synchronized (listenerRegistry.listeners) {
            for (DayChangeListener listener : listenerRegistry.listeners) {
                listener.onDateChanged(day);
            }
        }
    }
}
