/*
 * Abstract holder for the views of the onboarding question screen. Twelve views come from a
 * subclass through the constructor and are stored as they are. The thirteenth, completionView, is
 * looked up by id in the root, so it works even though the subclass never passes it. The class
 * binds no data, so question flow, progress and button states are driven by the code that uses
 * these fields.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.R;
import co.sylavik.app.ui.views.blur.RoundCornersBlurView;
import com.google.android.material.button.MaterialButton;

/**
 * Data-binding base of layout fragment_bold_onboarding_question: the views it binds. OnboardingQuestionBinding fills them.
 */
public abstract class OnboardingQuestionBindingBase extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final RoundCornersBlurView blurView;
    public final View darkScrim;
    public final MaterialButton nextButton;
    public final FrameLayout nextButtonLayout;
    public final ProgressBar progress;
    public final FrameLayout questionContainer;
    public final ConstraintLayout rootLayout;
    public final CheckBox sendEmailsCheckbox;
    public final MaterialButton skipButton;
    public final View topSpacer;
    public final TextView termsAndConditions;
    /** Shown over the questions once the last one is answered. */
    public final View completionView;

    /**
     * Several parameters share a type: nextButton and skipButton are both MaterialButton,
     * nextButtonLayout and questionContainer are both FrameLayout, and darkScrim and topSpacer are
     * both View. A subclass that passes either pair in swapped order still compiles and crosses
     * the fields without warning.
     */
    protected OnboardingQuestionBindingBase(Object bindingComponent, View root, ImageView backgroundImage, RoundCornersBlurView blurView, View darkScrim, MaterialButton nextButton, FrameLayout nextButtonLayout, ProgressBar progress, FrameLayout questionContainer, ConstraintLayout rootLayout, CheckBox sendEmailsCheckbox, MaterialButton skipButton, View topSpacer, TextView termsAndConditions) {
        super(bindingComponent, root, 0);
        this.backgroundImage = backgroundImage;
        this.blurView = blurView;
        this.darkScrim = darkScrim;
        this.nextButton = nextButton;
        this.nextButtonLayout = nextButtonLayout;
        this.progress = progress;
        this.questionContainer = questionContainer;
        this.rootLayout = rootLayout;
        this.sendEmailsCheckbox = sendEmailsCheckbox;
        this.skipButton = skipButton;
        this.topSpacer = topSpacer;
        this.termsAndConditions = termsAndConditions;
        // Looked up by id instead of passed in. findViewById returns null when the inflated layout
        // has no view with this id, so the field can be null for such a layout, and code that uses
        // it should check first.
        this.completionView = root.findViewById(R.id.completionView);
    }
}
