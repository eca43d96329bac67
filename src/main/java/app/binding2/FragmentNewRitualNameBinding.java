package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Data binding of layout fragment_new_ritual_name (NewHabitNameFragment): the background picture,
 * the toolbar, the call to action, the title, the ritual name input and the text below it.
 */
public class FragmentNewRitualNameBinding extends ViewDataBinding {

    public final LayoutBackgroundImageBinding backgroundImageHolder;
    public final LayoutToolbarBinding toolbarHolder;
    public final ToolbarLayoutBinding toolbarLayout;
    public final TextView titleText;
    public final EditText ritualNameInput;
    public final TextView subtitleText;
    public CharSequence bottomText;

    public FragmentNewRitualNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backgroundImageHolder = new LayoutBackgroundImageBinding(bindingComponent, root.findViewById(R.id.backgroundImageHolder));
        this.toolbarHolder = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarHolder));
        this.toolbarLayout = new ToolbarLayoutBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        this.titleText = root.findViewById(R.id.titleText);
        this.ritualNameInput = root.findViewById(R.id.ritualNameInput);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        setRootTag(root);
    }

    /** The text below the name input. */
    public void setBottomText(CharSequence bottomText) {
        this.bottomText = bottomText;
        subtitleText.setText(bottomText);
    }
}
