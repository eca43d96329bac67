package app.dispatch6;

import app.mvi2.Reducer;

import org.joda.time.LocalDate;

/**
 * The journal and calendar screens' state changes, one reducer class for several call sites: kind
 * picks the branch, and owner and value hold that branch's captured values.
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
            // A date was picked on the calendar (TaskDispatcher.apply2): it is the calendar view
            // model's state.
            case 1:
                return value;
            default:
                throw new IllegalStateException("ActionDispatcher: no reducer for kind " + kind);
        }
    }
}
