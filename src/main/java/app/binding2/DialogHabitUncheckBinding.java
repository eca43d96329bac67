package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout dialog_habit_uncheck, as co.sylavik.app.DataBinderMapperImpl builds it. It binds no view yet: the
 * views its users look up come with them.
 */
public class DialogHabitUncheckBinding extends ViewDataBinding {
    /** The dialog's message and the box the user ticks to confirm (RitualDetailFragment.showUncheckDialog). */
    public final TextView messageTextView;
    public final CheckBox confirmCheckBox;

    public DialogHabitUncheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.messageTextView = root.findViewById(R.id.messageTextView);
        this.confirmCheckBox = root.findViewById(R.id.confirmCheckBox);
    }
}
