package app.handlers;

import app.functional.Callback;

import co.sylavik.shared.Ln;

/**
 * The error handler of a task whose failure the screen only logs. Kind 13: a new journal entry
 * that could not be saved (app.journal2.JournalEditorHost).
 */
public final class FailureHandler implements Callback<Exception> {
    public final int kind;

    public FailureHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Exception error) {
        Ln.e("JournalEditorMviHost", error, "Failed to save the journal entry");
    }
}
