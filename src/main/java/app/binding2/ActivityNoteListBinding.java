/*
 * Finds the note list screen's two views, the notes' RecyclerView and the add-note button, once in
 * the constructor and keeps them in final fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import co.sylavik.app.R;

/**
 * Binding of layout activity_note_list, as co.sylavik.app.DataBinderMapperImpl builds it: the habit's
 * notes and the add-note button.
 */
public class ActivityNoteListBinding extends ViewDataBinding {
    public final RecyclerView notesList;
    public final FloatingActionButton addNoteButton;

    public ActivityNoteListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means the binding watches no observable fields, and either lookup yields null if
        // its id is missing.
        super(bindingComponent, root, 0);
        this.notesList = root.findViewById(R.id.notesList);
        this.addNoteButton = root.findViewById(R.id.addNoteButton);
    }
}
