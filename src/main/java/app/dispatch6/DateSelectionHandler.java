/*
 * Turns a date change into two actions sent to the presenter in order: a JournalDayAction for the
 * day, then a forced SelectDateAction.
 */
package app.dispatch6;

import app.repository.DayChangeListener;

import org.joda.time.DateTime;

public final class DateSelectionHandler implements DayChangeListener {

    public final JournalPresenter presenter;

    public DateSelectionHandler(JournalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDateChanged(DateTime dateTime) {
        JournalPresenter presenter = this.presenter;

        presenter.dispatchAction(new JournalDayAction(0, presenter, dateTime.toLocalDate()));
        // force is true so the day reloads even when its info is already held in state.
        presenter.dispatchAction(new SelectDateAction(presenter, dateTime.toLocalDate(), true, dateTime));
    }
}
