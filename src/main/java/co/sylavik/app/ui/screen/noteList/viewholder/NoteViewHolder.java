/*
 * Holds one row of a note list. The constructor binds the date and description views and makes the
 * whole row clickable through a ViewClickListener built from code 5, this holder and the
 * NoteListener. bindNote stores the note and shows its HTML description and formatted creation
 * time.
 */
package co.sylavik.app.ui.screen.noteList.viewholder;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notes.ui.NoteListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.shared.data.Note;

import app.datetime.DateTimeFactory;

import app.listeners.ViewClickListener;

import app.ui.shared.TextFormatter;

public class NoteViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VALUE = 0;
    /**
     * The note most recently passed to bindNote; it is replaced on each bind as the row is reused.
     */
    public Note note;

    @BindView(R.id.date)
    TextView caption;
    @BindView(R.id.description)
    TextView noteDescription;

    public NoteViewHolder(View itemView, final NoteListener listener) {
        super(itemView);
        ButterKnife.a(itemView, this);
        itemView.setOnClickListener(new ViewClickListener(5, this, listener));
    }


    public final void bindNote(Note note) {
        this.note = note;
        Spanned des = TextFormatter.fromHtml(note.getDescription());
        noteDescription.setText(des);
        // When createdAt is null the caption is not set, so it keeps any text it already had.
        if (note.getCreatedAt() != null) {
            caption.setText(DateTimeFactory.format(note.getCreatedAt()));
        }
    }


}
