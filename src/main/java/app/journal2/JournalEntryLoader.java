/*
 * Runs one of two editor actions against the current state. Kind 0 asks for a delete confirmation
 * with localized title and description only when an entry type is set, and otherwise posts ERROR.
 * Other kinds load the config for the entry type. A state without an entry type is instead updated
 * and then subscribed to items through a JournalTask.
 */
package app.journal2;

import app.mvi2.Action;
import app.mvi2.MviContainer;

import org.joda.time.DateTime;

public final class JournalEntryLoader implements Action {
    public final int kind;
    public final JournalEditorPresenter host;

    public JournalEntryLoader(JournalEditorPresenter journalEditorPresenter, int i) {
        this.kind = i;
        this.host = journalEditorPresenter;
    }

    @Override // app.mvi2.Action
    public final void apply2(MviContainer mviContainer) {
        switch (this.kind) {
            case 0: {
                JournalEditorPresenter journalEditorPresenter = this.host;
                journalEditorPresenter.getClass();
                if (((JournalEditorState2) mviContainer.state).getEntryType() != null) {
                    mviContainer.postSideEffect(new ShowDeleteEntryConfirmationDialog(
                            journalEditorPresenter.resourceHelper.getString("journal_delete_entry_title"),
                            journalEditorPresenter.resourceHelper.getString("journal_delete_entry_description")));
                } else {
                    mviContainer.postSideEffect(JournalEditorSideEffect.Simple.ERROR);
                }
            }
            break;
            default: {
                JournalEditorPresenter journalEditorPresenter = this.host;
                journalEditorPresenter.getClass();
                // The state is read once, before updateState. The original text, placeholder and
                // max date handed to JournalTask therefore come from the state as it was before
                // the JournalEditorHost(…, 2) update.
                JournalEditorState2 journalEditorState2 = (JournalEditorState2) mviContainer.state;
                String entryType = journalEditorState2.getEntryType();
                if (entryType != null) {
                    journalEditorPresenter.loadConfig(mviContainer, entryType);
                } else {
                    String placeholder = journalEditorState2.getPlaceholder();
                    DateTime maxDate = journalEditorState2.getMaxDate();
                    mviContainer.updateState(new JournalEditorHost(journalEditorPresenter, 2));
                    // Errors from the items stream go to JournalEditorCallback kind 0 with the
                    // same container.
                    journalEditorPresenter.itemsObservable.observeItems().subscribe(new JournalTask(journalEditorPresenter, journalEditorState2.getOriginalText(), mviContainer, placeholder, maxDate), new JournalEditorCallback(0, mviContainer));
                }
            }
            break;
        }
    }
}
