package app.dispatch6;

import app.mvi2.Reducer;

import org.joda.time.LocalDate;

/**
 * The journal screen's state changes, one reducer class for several call sites: kind picks the
 * branch, and owner and value hold that branch's captured values.
 */
public final class ActionDispatcher implements Reducer {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ActionDispatcher(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object reduce2(Object state) {
        switch (kind) {
            // The day rolled over (JournalPresenter.refreshToday).
            case 0: {
                JournalPresenter presenter = (JournalPresenter) owner;
                return presenter.journalDayFactory.refreshDay((JournalDay) state, (LocalDate) value);
            }
            default:
                throw new IllegalStateException("ActionDispatcher: no reducer for kind " + kind);
        }
    }
}
