/*
 * Stores text in the editor's note field, cut to 100 characters. Its action step, however,
 * schedules JournalTitleUpdater, which sets the title instead.
 */
package app.journal2;

import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;

public final class JournalContentUpdater implements Action, Reducer {
    public final JournalEditorPresenter host;
    public final String text;

    public JournalContentUpdater(JournalEditorPresenter journalEditorPresenter, String str) {
        this.host = journalEditorPresenter;
        this.text = str;
    }

    @Override // app.mvi2.Action
    public final void apply2(MviContainer mviContainer) {
        this.host.getClass();
        // The action does not apply this class's reducer. It queues the title reducer built from
        // the same text.
        mviContainer.updateState(new JournalTitleUpdater(this.host, this.text));
    }

    @Override // app.mvi2.Reducer
    public final Object reduce2(Object obj) {
        JournalEditorState2 journalEditorState2 = (JournalEditorState2) obj;
        this.host.stateHelper.getClass();
        String str = this.text;
        // Text over 100 characters keeps only its first 100, so 120 characters become 100. Null
        // text throws on length().
        if (str.length() > 100) {
            str = this.text.substring(0, 100);
        }
        JournalEditorState.Builder builder = journalEditorState2.toBuilder();
        builder.note = str;
        return builder.build();
    }
}
