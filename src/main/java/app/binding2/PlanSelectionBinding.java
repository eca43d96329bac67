/*
 * Binds the plan selection dialog: a scrollable content area, three SpherePlanButton plans,
 * billing text, terms, a continue button, a close button and a loading progress bar. The
 * constructor maps eighteen slots, passes sixteen of them to FullSphereDialogBinding in that
 * class's argument order and clears the root's tag. No variable is read, so every rebind only
 * resets the dirty flag. hasPendingBindings is therefore true only between invalidateAll and the
 * next executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.ui.views.SpherePlanButton;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

public final class PlanSelectionBinding extends FullSphereDialogBinding {

    /**
     * Every slot from 1 to 17 has an id entry; only slot 0 lacks one.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.loadingProgress, 1);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.scrollLayout, 2);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.contentLayout, 3);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.backgroundImage, 4);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.joinImage, 5);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.title, 6);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.description, 7);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.plans, 8);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.firstPlan, 9);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.secondPlan, 10);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.thirdPlan, 11);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.billingInfo, 12);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.billingNote, 13);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.terms, 14);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.continueButtonLayout, 15);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.continueButton, 16);
        VIEWS_WITH_IDS.put(co.sylavik.app.R.id.closeButton, 17);
    }

    public PlanSelectionBinding(DataBindingComponent bindingComponent, View view) {
        // Eighteen slots: slot 0 plus the seventeen ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, VIEWS_WITH_IDS));
    }

    private PlanSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The background and join images are mapped but not kept by the base binding.
        // The argument order must match the base constructor. Slot 1 is the loading progress, 8
        // the plans container, and 0 the root.
        super(bindingComponent, view, (TextView) bindings[12], (TextView) bindings[13], (ImageButton) bindings[17], (ConstraintLayout) bindings[3], (Button) bindings[16],
                (ConstraintLayout) bindings[15], (TextView) bindings[7], (SpherePlanButton) bindings[9], (ProgressBar) bindings[1],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0], (ObservableScrollView) bindings[2],
                (SpherePlanButton) bindings[10], (TextView) bindings[14], (SpherePlanButton) bindings[11],
                (TextView) bindings[6]);
        ImageView backgroundImage = (ImageView) bindings[4];
        TextView billingInfo = (TextView) bindings[12];
        TextView billingNote = (TextView) bindings[13];
        ImageButton closeButton = (ImageButton) bindings[17];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
        Button continueButton = (Button) bindings[16];
        ConstraintLayout continueButtonLayout = (ConstraintLayout) bindings[15];
        TextView description = (TextView) bindings[7];
        SpherePlanButton firstPlan = (SpherePlanButton) bindings[9];
        ImageView joinImage = (ImageView) bindings[5];
        // The root is the only view whose tag is cleared, as it is the only one not reached
        // through an id.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under the dataBinding id, so a later lookup on
        // the view returns this object.
        view.setTag(co.sylavik.app.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Accepts every variable id and discards the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the pending first pass; the -1 initial value is replaced here during
            // construction.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
