package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout fragment_challenge_contract: the views it binds. ChallengePhaseBinding fills them.
 * The fields carry the names ChallengeContractFragment reads: title is the text view, footerText the bottom
 * text, pressFill and pressTarget the outer and inner circles, progressView the fingerprint, and firstStep,
 * secondStep, thirdStep the phase two, three and four texts.
 */
public abstract class ChallengePhaseBase extends ViewDataBinding {

    public final TextView footerText;
    public final LayoutChallengeImageBinding backgroundLayout;
    public final ImageView progressView;
    public final View pressTarget;
    public final View pressFill;
    public final TextView thirdStep;
    public final TextView secondStep;
    public final TextView firstStep;
    public final TextView title;
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView topText;

    protected ChallengePhaseBase(Object bindingComponent, View root, TextView footerText, LayoutChallengeImageBinding backgroundLayout, ImageView progressView, View pressTarget, View pressFill, TextView thirdStep, TextView secondStep, TextView firstStep, TextView title, LayoutToolbarBinding toolbarLayout, TextView topText) {
        super(bindingComponent, root, 0);
        this.footerText = footerText;
        this.backgroundLayout = backgroundLayout;
        this.progressView = progressView;
        this.pressTarget = pressTarget;
        this.pressFill = pressFill;
        this.thirdStep = thirdStep;
        this.secondStep = secondStep;
        this.firstStep = firstStep;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
        this.topText = topText;
    }
}
