package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout fragment_challenge_contract: the views it binds. ChallengePhaseBinding fills them.
 */
public abstract class ChallengePhaseBase extends ViewDataBinding {

    public final TextView bottomText;
    public final LayoutChallengeImageBinding backgroundLayout;
    public final ImageView fingerprint;
    public final View innerCircle;
    public final View outerCircle;
    public final TextView phaseFourText;
    public final TextView phaseThreeText;
    public final TextView phaseTwoText;
    public final TextView text;
    public final LayoutToolbarBinding toolbarLayout;
    public final TextView topText;

    protected ChallengePhaseBase(Object bindingComponent, View root, TextView bottomText, LayoutChallengeImageBinding backgroundLayout, ImageView fingerprint, View innerCircle, View outerCircle, TextView phaseFourText, TextView phaseThreeText, TextView phaseTwoText, TextView text, LayoutToolbarBinding toolbarLayout, TextView topText) {
        super(bindingComponent, root, 0);
        this.bottomText = bottomText;
        this.backgroundLayout = backgroundLayout;
        this.fingerprint = fingerprint;
        this.innerCircle = innerCircle;
        this.outerCircle = outerCircle;
        this.phaseFourText = phaseFourText;
        this.phaseThreeText = phaseThreeText;
        this.phaseTwoText = phaseTwoText;
        this.text = text;
        this.toolbarLayout = toolbarLayout;
        this.topText = topText;
    }
}
