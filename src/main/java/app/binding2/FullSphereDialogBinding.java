package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.ui.views.SpherePlanButton;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/**
 * Data-binding base of layout fragment_full_sphere_dialog: the views it binds. PlanSelectionBinding fills them.
 */
public abstract class FullSphereDialogBinding extends ViewDataBinding {

    public final TextView billingInfo;
    public final TextView billingNote;
    public final ImageButton closeButton;
    public final ConstraintLayout contentLayout;
    public final Button continueButton;
    public final ConstraintLayout continueButtonLayout;
    public final TextView description;
    public final SpherePlanButton firstPlan;
    public final ProgressBar loadingProgress;
    public final ConstraintLayout plans;
    public final ConstraintLayout rootLayout;
    public final ObservableScrollView scrollLayout;
    public final SpherePlanButton secondPlan;
    public final TextView terms;
    public final SpherePlanButton thirdPlan;
    public final TextView title;

    protected FullSphereDialogBinding(Object bindingComponent, View root, TextView billingInfo, TextView billingNote, ImageButton closeButton, ConstraintLayout contentLayout, Button continueButton, ConstraintLayout continueButtonLayout, TextView description, SpherePlanButton firstPlan, ProgressBar loadingProgress, ConstraintLayout plans, ConstraintLayout rootLayout, ObservableScrollView scrollLayout, SpherePlanButton secondPlan, TextView terms, SpherePlanButton thirdPlan, TextView title) {
        super(bindingComponent, root, 0);
        this.billingInfo = billingInfo;
        this.billingNote = billingNote;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.continueButtonLayout = continueButtonLayout;
        this.description = description;
        this.firstPlan = firstPlan;
        this.loadingProgress = loadingProgress;
        this.plans = plans;
        this.rootLayout = rootLayout;
        this.scrollLayout = scrollLayout;
        this.secondPlan = secondPlan;
        this.terms = terms;
        this.thirdPlan = thirdPlan;
        this.title = title;
    }
}
