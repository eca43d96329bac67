/*
 * Stores text as the editor's single-line title, capped at 40 characters. Its action step,
 * however, schedules JournalContentUpdater, which sets the note instead.
 */
package app.journal2;

import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;

public final class JournalTitleUpdater implements Action, Reducer {
    public final JournalEditorPresenter host;
    public final String text;

    public JournalTitleUpdater(JournalEditorPresenter journalEditorPresenter, String str) {
        this.host = journalEditorPresenter;
        this.text = str;
    }

    @Override // app.mvi2.Action
    public final void apply2(MviContainer mviContainer) {
        this.host.getClass();
        // JournalTitleUpdater and JournalContentUpdater point at each other, so each action
        // applies the other class's reducer with the same text.
        mviContainer.updateState(new JournalContentUpdater(this.host, this.text));
    }

    @Override // app.mvi2.Reducer
    public final Object reduce2(Object obj) {
        JournalEditorState2 journalEditorState2 = (JournalEditorState2) obj;
        this.host.stateHelper.getClass();
        String str = this.text;
        // Newlines become spaces before the cut, so a two-line title reads as one line with a
        // space where the break was. A 50-character result then keeps only its first 40
        // characters.
        String replace = str.replace("\n", " ");
        if (replace.length() > 40) {
            replace = replace.substring(0, 40);
        }
        JournalEditorState.Builder builder = journalEditorState2.toBuilder();
        builder.noteTitle = replace;
        return builder.build();
    }
}
