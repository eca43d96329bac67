/*
 * Looks up the fingerprint-signing step's views once, in the constructor, and keeps them as fields
 * for the fragment to drive; nothing in this class writes to them. inflate goes through
 * DataBindingUtil, so the instance it returns is whatever the app's binder mapper builds for this
 * layout. viewModel is a plain field that no method here reads, so assigning it changes no view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

import viewstate.OnboardingViewState;

/**
 * Data binding of layout fragment_onboarding_sign_contract, the onboarding step where the user
 * holds the fingerprint to sign: its background, the circles and fingerprint, the three hold
 * texts, the banner (a compose view), the hint and the call to action; viewModel is the step's
 * view state.
 */
public class FragmentOnboardingSignContractBinding extends ViewDataBinding {

    public final View background;
    public final View defaultBackgroundImage;
    public final ImageView backgroundImage;
    public final View darkScrim;
    public final ComposeView composeView;
    public final View outerCircle;
    public final View innerCircle;
    public final ImageView fingerprint;
    public final TextView phaseTwoText;
    public final TextView phaseThreeText;
    public final TextView phaseFourText;
    public final TextView hint;
    public final Button ctaButton;
    public final TextView ctaCaption;
    public OnboardingViewState viewModel;

    public FragmentOnboardingSignContractBinding(Object bindingComponent, View root) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, so this binding
        // never rebinds its views by itself.
        super(bindingComponent, root, 0);
        // Any id absent from the inflated layout leaves its field null, since findViewById returns
        // null for it.
        this.background = root.findViewById(R.id.background);
        this.defaultBackgroundImage = root.findViewById(R.id.defaultBackgroundImage);
        this.backgroundImage = root.findViewById(R.id.backgroundImage);
        this.darkScrim = root.findViewById(R.id.darkScrim);
        this.composeView = root.findViewById(R.id.composeView);
        this.outerCircle = root.findViewById(R.id.outerCircle);
        this.innerCircle = root.findViewById(R.id.innerCircle);
        this.fingerprint = root.findViewById(R.id.fingerprint);
        this.phaseTwoText = root.findViewById(R.id.phaseTwoText);
        this.phaseThreeText = root.findViewById(R.id.phaseThreeText);
        this.phaseFourText = root.findViewById(R.id.phaseFourText);
        this.hint = root.findViewById(R.id.hint);
        this.ctaButton = root.findViewById(R.id.ctaButton);
        this.ctaCaption = root.findViewById(R.id.ctaCaption);
    }

    /**
     * With a null parent and attachToRoot false, the caller must add getRoot() to its own
     * container, and the layout root's layout params are not resolved against any parent here.
     */
    public static FragmentOnboardingSignContractBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_sign_contract, null, false);
    }
}
