package app.dispatch6;

import app.repository.DayChangeListener;

import org.joda.time.DateTime;

/**
 * JournalPresenter's listener on the journal calendar feed: a day whose entries changed becomes
 * the selected date of the journal screen, through the presenter's JournalDayFactory.
 */
public final class CalendarFeedListener implements DayChangeListener {
    public final JournalPresenter presenter;

    public CalendarFeedListener(JournalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDateChanged(DateTime day) {
        presenter.update(state -> presenter.journalDayFactory.selectDate(state, day.toLocalDate()));
    }
}
