/*
 * Feeds a RecyclerView from the public items list of notes. Each row inflates layout_note_view
 * into a NoteViewHolder that shares the adapter's listener, and binding hands the note at that
 * position to the holder. The list is read directly for every count, bind and lookup, so code that
 * replaces or edits items must also notify the adapter itself.
 */
package app.notes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.noteList.viewholder.NoteViewHolder;
import co.sylavik.shared.data.Note;

import java.util.ArrayList;
import java.util.List;

public final class NotesAdapter extends RecyclerView.Adapter {
    public final NoteListener listener;

    public List<Note> items = new ArrayList<>();

    public NotesAdapter(NoteListener noteListener) {
        this.listener = noteListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_note_view, viewGroup, false);
        return new NoteViewHolder(inflate, this.listener);
    }

    /**
     * Linear scan returning the index of the first non-null note whose row id equals id, or -1
     * when none matches; null entries are skipped but still counted, so indexes stay aligned with
     * positions. Example: [A(7), null, B(9)] with id 9 gives 2.
     */
    public final int findPositionByItemId(long id) {
        List<Note> list = this.items;
        int i = 0;
        for (Note note : list) {
            if (note != null && note.getRowIdValue() == id) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NoteViewHolder) holder).bindNote(this.items.get(position));
    }
}
