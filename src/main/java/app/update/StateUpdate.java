package app.update;

import app.journal2.JournalEditorPresenter;
import app.journal2.JournalEditorState;
import app.journal2.JournalHelper;
import app.mvi2.Reducer;

import org.joda.time.DateTime;

/**
 * State reducers handed to an MVI container's updateState; kind picks the branch and first and
 * second are that branch's captured values.
 */
public final class StateUpdate implements Reducer {
    public final int kind;
    public final Object first;
    public final Object second;

    public StateUpdate(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object reduce2(Object state) {
        switch (this.kind) {
            case 27: {
                // postdetails.SwitchTask 2: the journal entry takes the picked date, shown with
                // the presenter's formatter relative to today.
                JournalHelper helper = ((JournalEditorPresenter) this.first).stateHelper;
                DateTime date = (DateTime) this.second;
                JournalEditorState.Builder builder = ((JournalEditorState) state).toBuilder();
                builder.setDate(date);
                builder.setFormattedDate(helper.calendar.formatDateTime(date, helper.repository.now().toLocalDate()));
                return builder.build();
            }
            default:
                throw new IllegalStateException("Unknown state update " + this.kind);
        }
    }
}
