package app.listeners;

import android.view.View;

import app.notes.ui.NoteListener;

import co.sylavik.app.ui.screen.noteList.viewholder.NoteViewHolder;

/**
 * A click on a list row, handed to the row's listener; kind picks the row type. Kind 5 is a note
 * row (NoteViewHolder): its listener opens the note the row shows. Any other kind throws.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object listener;

    public ViewClickListener(int kind, Object holder, Object listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                ((NoteListener) listener).onNoteClicked(((NoteViewHolder) holder).note);
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
