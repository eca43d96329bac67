/*
 * Runs one editor action against an MVI container and, as a Reducer, replaces the editor state
 * with a fresh one. apply2 reads the current JournalEditorState2 from container.state. Variant 0
 * starts a task keyed by the stored entry id, and other variants build a JournalEntry from the
 * state and hand it to presenter.saveEntry. When the state lacks what a branch needs, the ERROR
 * side effect is posted and no work starts.
 */
package app.journal2;

import androidx.compose.ui.platform.b2_2;

import app.callbacks3.DispatchCallback;
import app.camera2.DispatchingCallback;
import app.clicks.TaskDispatcher;
import app.content3.RepositoryHolder;
import app.handlers.FailureHandler;
import app.journalconfig.JournalConfig;
import app.journal.entry.JournalEntries;
import app.journal.JournalEntry;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.task.Task2;
import org.joda.time.LocalDate;
import app.dorvoza.PresenterCallback;

import co.sylavik.shared.Ln;

import com.google.common.collect.k0_2;

import org.joda.time.DateTime;

/**
 * Variant 0 acts on the stored entry by its id, any other variant saves the edited entry.
 */
public final class JournalEditorHost implements Action, Reducer<JournalEditorState2> {

    public final int variant;
    public final JournalEditorPresenter presenter;

    public JournalEditorHost(JournalEditorPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final void apply2(MviContainer container) {
        int variant = this.variant;
        JournalEditorSideEffect.Simple error = JournalEditorSideEffect.Simple.ERROR;
        switch (variant) {
            case 0: {
                JournalEditorPresenter presenter = this.presenter;
                // In JournalEditorState, getEntryType returns the entryId field, so a state whose
                // entry was never stored has nothing to act on here.
                if (((JournalEditorState2) container.state).getEntryType() == null) {
                    container.postSideEffect(error);
                } else {
                    String entryId = ((JournalEditorState2) container.state).getEntryType();
                    // The id goes to the task together with presenter.repositoryHolder. Its result
                    // and its failure both go to handlers bound to this container.
                    Task2.call(new TaskDispatcher(13, presenter.repositoryHolder, entryId))
                            .subscribe(new EditorResultHandler(0, container), new EditorErrorHandler(0, container));
                }
                return;
            }
            default: {
                JournalEditorPresenter presenter = this.presenter;
                JournalEditorState2 state = (JournalEditorState2) container.state;
                JournalConfig config = state.getConfig();
                if (config == null) {
                    Ln.e("JournalEditorMviHost", "journal entry config is missing, unable to save entry");
                    container.postSideEffect(error);
                } else {
                    String entryId = state.getEntryType();
                    // A non-null id means the entry already exists and is saved under that id. A
                    // null id takes the new-entry path below.
                    if (entryId != null) {
                        JournalEditorState2 current = (JournalEditorState2) container.state;
                        // The note title reaches the entry only while it is shown; otherwise null
                        // is passed.
                        String noteTitle = !current.isNoteTitleHidden() ? current.getCurrentText() : null;
                        // In JournalEditorState these getters read type, date, imageUri and note
                        // (getPlaceholder, getMaxDate, getSubtitle, getTypeKey). The attributes
                        // pass through k0_2.d first.
                        presenter.saveEntry(JournalEntries.create(entryId, config.getKey(), current.getPlaceholder(),
                                        current.getMaxDate(), current.getSubtitle(), noteTitle, current.getTypeKey(),
                                        k0_2.d(current.getAttributes())), container)
                                .subscribe(new PresenterCallback(28, presenter, config), new DispatchCallback(29));
                    } else {
                        JournalEditorState2 current = (JournalEditorState2) container.state;
                        String noteTitle = !current.isNoteTitleHidden() ? current.getCurrentText() : null;
                        // A new entry gets the id "-1". Its other fields come from the state in
                        // the same way as in the branch above.
                        JournalEntry entry = JournalEntries.create("-1", config.getKey(), current.getPlaceholder(),
                                current.getMaxDate(), current.getSubtitle(), noteTitle, current.getTypeKey(),
                                k0_2.d(current.getAttributes()));
                        // hasText rests on the note (getTypeKey) or the note title
                        // (getCurrentText), and hasPhoto on getSubtitle. Each is judged by
                        // b2_2.t0.
                        boolean hasText = b2_2.t0(current.getTypeKey()) || b2_2.t0(current.getCurrentText());
                        boolean hasPhoto = b2_2.t0(current.getSubtitle());
                        String entryKind;
                        // The label goes to DispatchingCallback 11, which tracks it as the added
                        // entry's type; e.g. a note with a photo gives "Text And Photo", a note
                        // alone gives "Text".
                        if (hasText && hasPhoto) {
                            entryKind = "Text And Photo";
                        } else if (hasPhoto) {
                            entryKind = "Photo";
                        } else {
                            if (!hasText) {
                                // The exception leaves apply2 before saveEntry runs, so nothing is
                                // saved and no side effect is posted.
                                throw new IllegalStateException("Photo or note should be present when saving a new entry");
                            }
                            entryKind = "Text";
                        }
                        // The success handler gets the same entry object that was saved, together
                        // with its label.
                        presenter.saveEntry(entry, container)
                                .subscribe(new DispatchingCallback(11, presenter, entry, entryKind), new FailureHandler(13));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final JournalEditorState2 reduce2(JournalEditorState2 oldState) {
        // oldState is ignored. The state is rebuilt as the presenter's initial state (the current
        // clock time and today's formatted date, with limits 40, 100 and 44), and then hidden by
        // setting step to NotShown.
        JournalHelper dateSource = presenter.stateHelper;
        DateTime now = dateSource.repository.now();
        LocalDate today = now.toLocalDate();
        JournalEditorState initial = JournalEditorState2.createInitialState(now, dateSource.calendar.formatDateTime(now, today), 40, 100, 44);
        JournalEditorState.Builder builder = new JournalEditorState.Builder(initial);
        // The initial state is copied through the Builder so that only step changes. build then
        // checks that every required field was filled.
        builder.step = JournalEditorState2.DisplayStage.NotShown;
        return builder.build();
    }
}
