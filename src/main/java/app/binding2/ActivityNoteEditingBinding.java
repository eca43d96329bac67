package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_note_editing, as co.sylavik.app.DataBinderMapperImpl builds it. It binds no view yet: the
 * views its users look up come with them.
 */
public class ActivityNoteEditingBinding extends ViewDataBinding {
    public ActivityNoteEditingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
