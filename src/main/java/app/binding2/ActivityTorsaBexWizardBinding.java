package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_circle_setup_wizard, the circle setup wizard: the container of its
 * steps and the saving progress. There are no variables, so rebinding changes no view.
 */
public class ActivityTorsaBexWizardBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ProgressBar progress;

    public ActivityTorsaBexWizardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.progress = root.findViewById(R.id.progress);
    }

    public static ActivityTorsaBexWizardBinding inflate(LayoutInflater inflater) {
        return new ActivityTorsaBexWizardBinding(null, inflater.inflate(R.layout.activity_circle_setup_wizard, null, false));
    }
}
