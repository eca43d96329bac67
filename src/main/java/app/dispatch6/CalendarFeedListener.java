package app.dispatch6;

import app.repository.DayChangeListener;

import org.joda.time.DateTime;

/**
 * JournalPresenter's listener on the journal calendar feed: a day whose entries changed becomes
 * the selected date of the journal screen, with its stored entry (JournalPresenter.selectDay).
 */
public final class CalendarFeedListener implements DayChangeListener {
    public final JournalPresenter presenter;

    public CalendarFeedListener(JournalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDateChanged(DateTime day) {
        presenter.selectDay(day.toLocalDate());
    }
}
