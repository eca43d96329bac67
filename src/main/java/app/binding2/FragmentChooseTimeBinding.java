/*
 * Finds the choose-time screen's views once in the constructor and wraps the background image and
 * two separate toolbar includes in their own bindings. It keeps the title, the subtitle, the three
 * preset rows and the own-time row. setTimeInfo stores its string and shows it in the subtitle.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.OnboardingBoldRowLayout;

/**
 * Data binding of layout fragment_choose_time (ChooseTimeFragment): the background picture, the
 * toolbar, the call to action, the title, the subtitle that shows the time info, the three preset
 * time rows and the pick-my-own-time row.
 */
public class FragmentChooseTimeBinding extends ViewDataBinding {

    public final LayoutBackgroundImageBinding backgroundImageHolder;
    public final LayoutToolbarBinding toolbarHolder;
    /**
     * A second toolbar binding, of another type, around the view with id toolbarLayout;
     * toolbarHolder wraps a different view.
     */
    public final ToolbarLayoutBinding toolbarLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final OnboardingBoldRowLayout firstChoiceRow;
    public final OnboardingBoldRowLayout secondChoiceRow;
    public final OnboardingBoldRowLayout thirdChoiceRow;
    public final OnboardingBoldRowLayout pickMyOwnTimeRow;
    /**
     * Writing this field directly leaves the subtitle as it was; setTimeInfo updates both.
     */
    public String timeInfo;

    public FragmentChooseTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.backgroundImageHolder = new LayoutBackgroundImageBinding(bindingComponent, root.findViewById(R.id.backgroundImageHolder));
        this.toolbarHolder = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarHolder));
        this.toolbarLayout = new ToolbarLayoutBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        this.titleText = root.findViewById(R.id.titleText);
        this.subtitleText = root.findViewById(R.id.subtitleText);
        // The preset rows come from ids firstChoice, secondChoice and thirdChoice, and the
        // own-time row from pickMyOwnTime.
        this.firstChoiceRow = root.findViewById(R.id.firstChoice);
        this.secondChoiceRow = root.findViewById(R.id.secondChoice);
        this.thirdChoiceRow = root.findViewById(R.id.thirdChoice);
        this.pickMyOwnTimeRow = root.findViewById(R.id.pickMyOwnTime);
        setRootTag(root);
    }

    /** The time info the subtitle shows. */
    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
        subtitleText.setText(timeInfo);
    }
}
