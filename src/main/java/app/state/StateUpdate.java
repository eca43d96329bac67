package app.state;

import app.journal.model.DayItemsStatus;
import app.dispatch6.JournalDay;
import app.mvi2.Reducer;
import app.zentetor.ZenteTorState;
import app.zentetor.ZenteTorStateBase;

import org.joda.time.LocalDate;

/**
 * State reducers that the MVI stores hand to updateState; kind picks the branch and value is what
 * that branch applies.
 */
public final class StateUpdate implements Reducer {
    public final Object value;
    public final int kind;

    public StateUpdate(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object reduce2(Object state) {
        switch (this.kind) {
            case 12:
                // dispatch6.SelectDateAction: the day is marked as loading before its load starts
                // (a failed load stores ERROR for it, dispatch6.DispatchingCallback 0).
                return ((JournalDay) state).withEntry((LocalDate) this.value, DayItemsStatus.LOADING);
            case 7: {
                // actions.FeedActionHandler 3: the paged content state takes the id of the content
                // whose load starts.
                ZenteTorState.Builder builder = ((ZenteTorStateBase) state).toBuilder();
                builder.contentId = (String) this.value;
                return builder.build();
            }
            default:
                throw new IllegalStateException("Unknown state update " + this.kind);
        }
    }
}
