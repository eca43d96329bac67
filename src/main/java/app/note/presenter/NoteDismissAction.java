package app.note.presenter;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Closes the note screen once HabitNotePresenter's work is done (app.dailycheck2.CallbackHandler 13): the keyboard is
 * hidden, then the screen is dismissed.
 */
public final class NoteDismissAction implements BasePresenter.ViewAction {
    @Override
    public final void accept2(ScreenNamed screenNamed) {
        NoteView noteView = (NoteView) screenNamed;
        noteView.hideKeyboard();
        noteView.onDismiss();
    }
}
