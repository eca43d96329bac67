/*
 * Binds the onboarding question screen. Its views include a background image, a scrim, a blur,
 * next and skip buttons, a progress bar, a question container and a terms footer with an email
 * checkbox. No variable is bound; the only work is the ViewAnimator.apply call on the top spacer.
 * executeBindings makes that call only when invalidateAll has set bit 1, so it runs once per
 * invalidation, starting with the one in the constructor.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.blur.RoundCornersBlurView;

import com.google.android.material.button.MaterialButton;

import animation.ViewAnimator;

public final class OnboardingQuestionBinding extends OnboardingQuestionBindingBase {

    /**
     * Ids map to slots 2 to 12; slots 0 and 1 are found without an id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.backgroundImage, 2);
        VIEWS_WITH_IDS.put(R.id.darkScrim, 3);
        VIEWS_WITH_IDS.put(R.id.blur, 4);
        VIEWS_WITH_IDS.put(R.id.nextButtonLayout, 5);
        VIEWS_WITH_IDS.put(R.id.nextButton, 6);
        VIEWS_WITH_IDS.put(R.id.questionContainer, 7);
        VIEWS_WITH_IDS.put(R.id.progress, 8);
        VIEWS_WITH_IDS.put(R.id.skipButton, 9);
        VIEWS_WITH_IDS.put(R.id.footerLayout, 10);
        VIEWS_WITH_IDS.put(R.id.termsAndConditions, 11);
        VIEWS_WITH_IDS.put(R.id.sendEmailsCheckbox, 12);
    }

    public OnboardingQuestionBinding(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: the root, the top spacer and the eleven ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEWS_WITH_IDS));
    }

    private OnboardingQuestionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The footer layout is mapped but not kept by the base binding.
        // The argument order must match the base constructor. Slot 0 is the root and slot 1 the
        // top spacer.
        super(bindingComponent, view, (ImageView) bindings[2], (RoundCornersBlurView) bindings[4], (View) bindings[3], (MaterialButton) bindings[6],
                (FrameLayout) bindings[5], (ProgressBar) bindings[8], (FrameLayout) bindings[7],
                (ConstraintLayout) bindings[0], (CheckBox) bindings[12], (MaterialButton) bindings[9],
                (View) bindings[1], (TextView) bindings[11]);
        ImageView backgroundImage = (ImageView) bindings[2];
        RoundCornersBlurView blurView = (RoundCornersBlurView) bindings[4];
        View darkScrim = (View) bindings[3];
        LinearLayout footerLayout = (LinearLayout) bindings[10];
        // Tags are cleared only on the two views found without an id.
        this.rootLayout.setTag(null);
        this.topSpacer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Returns true for any id and keeps nothing, since no binding expression reads a variable.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so any other rebind finds the flags at 0 and skips
        // the animation call.
        if ((dirty & 1L) != 0L) {
            ViewAnimator.apply(this.topSpacer, false, true, false);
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
            // Setting bit 1 also makes hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
