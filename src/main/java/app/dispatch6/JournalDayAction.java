package app.dispatch6;

import app.mvi2.Action;
import app.mvi2.MviContainer;

import org.joda.time.LocalDate;

/**
 * The journal day screen's actions on its MVI container (JournalPresenter), one class for
 * several call sites: kind picks the branch.
 */
public final class JournalDayAction implements Action<JournalDay, Object> {
    public final int kind;
    public final JournalPresenter presenter;
    public final LocalDate date;

    public JournalDayAction(int kind, JournalPresenter presenter, LocalDate date) {
        this.kind = kind;
        this.presenter = presenter;
        this.date = date;
    }

    @Override
    public void apply2(MviContainer<JournalDay, Object> container) {
        switch (kind) {
            // A day changed in the calendar feed (DateSelectionHandler): that day becomes the
            // selected date, through the presenter's JournalDayFactory.
            case 0:
                container.updateState(state -> presenter.journalDayFactory.selectDate(state, date));
                return;
            default:
                throw new IllegalStateException("JournalDayAction: no action for kind " + kind);
        }
    }
}
