/*
 * Carries a note id into two jobs: an action that loads the config for that id or resets the
 * editor, and a reducer that drops that id's answer from the editor state. On the reset path, the
 * state goes through TorsaBexCallbacks. If the entry is new, has no subtitle and has no content,
 * it also subscribes to config items so that JournalActionErrorHandler kind 0 can request
 * auto-scroll.
 */
package app.journal2;

import androidx.compose.ui.platform.b2_2;

import app.circles.create.CirclePresenterActions;
import app.circles.create.TorsaBexCallbacks;
import app.journal.JournalColumnChoiceModel;
import app.journal.JournalChoicesModel;
import app.journal.JournalModel;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;

import co.sylavik.app.deeplink.handler.StringMatchPredicate;

import com.google.common.collect.k0_2;

import java.util.HashMap;
import java.util.Optional;

public final class JournalAttributeRemover implements Action, Reducer {
    public final int kind;
    public final JournalEditorPresenter host;
    public final String noteId;

    public JournalAttributeRemover(JournalEditorPresenter journalEditorPresenter, String str, int i) {
        this.kind = i;
        this.host = journalEditorPresenter;
        this.noteId = str;
    }

    @Override // app.mvi2.Action
    public final void apply2(MviContainer mviContainer) {
        switch (this.kind) {
            case 0: {
                this.host.loadConfig(mviContainer, this.noteId);
            }
            break;
            default: {
                JournalEditorPresenter journalEditorPresenter = this.host;
                String noteId = this.noteId;
                journalEditorPresenter.getClass();
                // The state is read before updateState, so the checks below use values from before
                // the TorsaBexCallbacks update.
                JournalEditorState2 journalEditorState2 = (JournalEditorState2) mviContainer.state;
                String subtitle = journalEditorState2.getSubtitle();
                mviContainer.updateState(new TorsaBexCallbacks(noteId, 3));
                boolean isNewEntry = journalEditorState2.getEntryType() == null;
                // An unchanged entry contributes null instead of its text, so its stored text is
                // ignored by this check.
                String currentText = journalEditorState2.isUnchanged() ? null : journalEditorState2.getCurrentText();
                boolean hasNoContent = b2_2.v0(currentText) && b2_2.v0(journalEditorState2.getTypeKey());
                if (subtitle == null && isNewEntry && hasNoContent) {
                    // Each config the stream emits goes to JournalActionErrorHandler kind 0, which
                    // posts AUTO_SCROLL_TO_NOTE only when that config enables it. Errors go to
                    // CirclePresenterActions(24).
                    journalEditorPresenter.itemsObservable.observeItems().subscribe(new JournalActionErrorHandler(0, mviContainer), new CirclePresenterActions(24));
                }
            }
            break;
        }
    }

    @Override // app.mvi2.Reducer
    public final Object reduce2(Object obj) {
        JournalEditorState2 journalEditorState2 = (JournalEditorState2) obj;
        this.host.getClass();
        final String noteId = this.noteId;
        boolean isRemovable = false;
        // A state with no config keeps its answers. Otherwise only the first item accepted by
        // StringMatchPredicate(noteId, 7) is checked, and only a choices or column-choice item
        // allows removal.
        if (journalEditorState2.getConfig() != null) {
            Optional<JournalModel> matchingItem = journalEditorState2.getConfig().getItems().stream()
                    .filter(new StringMatchPredicate(noteId, 7)).findFirst();
            if (matchingItem.isPresent() && ((matchingItem.get() instanceof JournalChoicesModel) || (matchingItem.get() instanceof JournalColumnChoiceModel))) {
                isRemovable = true;
            }
        }
        if (isRemovable) {
            // The attributes are copied into a new HashMap before removal, so the current state's
            // map is left alone. The result becomes the builder's answers, and removing an absent
            // key changes nothing.
            HashMap hashMap = new HashMap(journalEditorState2.getAttributes());
            hashMap.remove(noteId);
            JournalEditorState.Builder builder = journalEditorState2.toBuilder();
            builder.getClass();
            builder.answers = k0_2.d(hashMap);
            obj = builder.build();
        } else {
            // When nothing is removable, the same state instance is returned rather than a rebuilt
            // copy.
            obj = journalEditorState2;
        }
        return obj;
    }
}
