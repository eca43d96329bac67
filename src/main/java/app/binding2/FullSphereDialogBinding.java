/*
 * Declares the views of the plan-selection dialog as final fields that a subclass supplies through
 * the one protected constructor, and holders read them directly once it returns. Nothing here
 * finds views or binds data: the super call passes 0 observable local fields, so no variable is
 * tracked. Several parameters share a type (five TextViews, four ConstraintLayouts, three
 * SpherePlanButtons), so the order in which the subclass passes arguments must match this
 * signature exactly; swapping two of the same type compiles and silently binds the wrong view.
 */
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
 * Data-binding base of layout fragment_full_sphere_dialog: the views it binds. PlanSelectionBinding fills them; the
 * fields carry the names FullSphereDialogFragment reads (subprint is the billingNote view, plansContainer
 * the plans, content the contentLayout, loadingView the loadingProgress, termsAndConditions the terms,
 * footer the continueButtonLayout, scrollView the scrollLayout).
 */
public abstract class FullSphereDialogBinding extends ViewDataBinding {

    public final TextView billingInfo;
    public final TextView subprint;
    public final ImageButton closeButton;
    public final ConstraintLayout content;
    public final Button continueButton;
    public final ConstraintLayout footer;
    public final TextView description;
    /**
     * The three plans are separate fields, not a list, so a layout with another number of plans
     * needs the fields, the constructor parameters and the subclass's call changed together.
     */
    public final SpherePlanButton firstPlan;
    public final ProgressBar loadingView;
    public final ConstraintLayout plansContainer;
    public final ConstraintLayout rootLayout;
    public final ObservableScrollView scrollView;
    public final SpherePlanButton secondPlan;
    public final TextView termsAndConditions;
    public final SpherePlanButton thirdPlan;
    public final TextView title;

    /**
     * Each argument is stored as given, null included; no view is checked or looked up here.
     */
    protected FullSphereDialogBinding(Object bindingComponent, View root, TextView billingInfo, TextView subprint, ImageButton closeButton, ConstraintLayout content, Button continueButton, ConstraintLayout footer, TextView description, SpherePlanButton firstPlan, ProgressBar loadingView, ConstraintLayout plansContainer, ConstraintLayout rootLayout, ObservableScrollView scrollView, SpherePlanButton secondPlan, TextView termsAndConditions, SpherePlanButton thirdPlan, TextView title) {
        super(bindingComponent, root, 0);
        this.billingInfo = billingInfo;
        this.subprint = subprint;
        this.closeButton = closeButton;
        this.content = content;
        this.continueButton = continueButton;
        this.footer = footer;
        this.description = description;
        this.firstPlan = firstPlan;
        this.loadingView = loadingView;
        this.plansContainer = plansContainer;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.secondPlan = secondPlan;
        this.termsAndConditions = termsAndConditions;
        this.thirdPlan = thirdPlan;
        this.title = title;
    }
}
