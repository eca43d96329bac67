/*
 * Challenge contract step built around a press target. onViewBound gives the target and a fill
 * view round backgrounds in the call-to-action colour, hooks a FingerprintTouchListener to the
 * target, and starts a FingerprintAnimator over those views, the progress view and three step
 * views. The animator reports back through the Listener callbacks: a completed press logs a tap
 * event and advances to the next step, and a stopped animation clears hasTouched. onCreate must
 * run first because onViewBound reads the injected user storage, and onDestroyView stops the
 * animator.
 */
package app.alnotra.listeners;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsEvent;
import app.binding2.ChallengePhaseBase;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.ui.dispatch.ContinuationAdapter;
import app.ui.shared.TextFormatter;
import app.storage.UserStorage;
import co.sylavik.app.R;
import co.sylavik.app.ui.screen.alnotra.BaseAlnoTraFragment;

public class ChallengeContractFragment extends BaseAlnoTraFragment implements FingerprintAnimator.Listener {
    public static final int KEY = 0;

    public UserStorage userProfile;

    /**
     * Set only in onViewBound, so it stays null if the view was never bound, which is the case
     * onDestroyView checks for.
     */
    public FingerprintAnimator pressAnimator;

    /**
     * Reset to false through onAnimationStopped; FingerprintTouchListener sets it on a press.
     */
    public boolean hasTouched = false;

    @Override
    public final void onAnimationStopped() {
        hasTouched = false;
    }

    @Override
    public final String getScreenName() {
        return "ChallengeContractFragment";
    }

    @Override
    public final ImageView getBackgroundImageView() {
        return ((ChallengePhaseBase) binding).backgroundLayout.backgroundImage;
    }

    @Override
    public final Toolbar getToolbar() {
        return ((ChallengePhaseBase) binding).toolbarLayout.toolbar;
    }

    @Override
    public final void onFingerprintCompleted() {
        // Logged as a tap in the challenges category with the challenge uid as Id, before moving
        // on to the next step.
        AnalyticsEvent.track("Button Tap",
                new AnalyticsEvent.EventParams("Category", "Challenges Feature", "Screen", "ChallengeContractFragment", "Id", challengeUid), true);
        goToNextStep();
    }

    @Override
    public final void onViewBound(ViewDataBinding binding, Bundle savedInstanceState) {

        final ChallengePhaseBase contractBinding = (ChallengePhaseBase) binding;
        super.onViewBound(contractBinding, savedInstanceState);

        // getString substitutes the challenge title first, then {{NAME}} is replaced with the
        // display name, and only the final string is parsed as HTML.
        final Spanned formattedText = TextFormatter.fromHtml(getString(R.string.challenge_contract_top_text, challengeTitle)
                .replace("{{NAME}}", userProfile.getDisplayName()));
        contractBinding.topText.setText(formattedText);
        // The three steps start fully transparent and are handed to the animator below.
        contractBinding.firstStep.setAlpha(0.0F);
        contractBinding.secondStep.setAlpha(0.0F);
        contractBinding.thirdStep.setAlpha(0.0F);

        // The press target and the fill view each get their own oval instance, tinted with
        // ctaColor.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(ctaColor);
        final View wifiLockDrawable = contractBinding.pressTarget;
        t4.e0_2.d_2.q(wifiLockDrawable, circle);

        circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(ctaColor);


        final View fillDrawable = contractBinding.pressFill;
        t4.e0_2.d_2.q(fillDrawable, circle);

        // The fill view starts at the first entry of FingerprintAnimator.ALPHA_STEPS.
        fillDrawable.setAlpha(FingerprintAnimator.ALPHA_STEPS[0]);

        // Touches on the target reach this fragment through a FingerprintTouchListener created
        // with mode 0.
        wifiLockDrawable.setOnTouchListener(new FingerprintTouchListener(this, 0));
        final FingerprintAnimator pressAnimator0 = new FingerprintAnimator
                (fillDrawable, wifiLockDrawable
                        , contractBinding.progressView, contractBinding.firstStep, contractBinding.secondStep, contractBinding.thirdStep, this);
        // Stored before start, so that onDestroyView can stop it.
        pressAnimator = pressAnimator0;
        pressAnimator0.start();


    }

    @Override
    public final void setupViews(ViewDataBinding binding, boolean forceTint) {

        final ChallengePhaseBase contractBinding = (ChallengePhaseBase) binding;
        super.setupViews(contractBinding, forceTint);

        // Applied after the base setup: the title and footer in black_two, and the top text in the
        // 80 percent variant.
        int color = ContextCompat.getColor(this.requireContext(), R.color.black_two);
        contractBinding.title.setTextColor(color);
        color = ContextCompat.getColor(this.requireContext(), R.color.black_two_80pc);
        contractBinding.topText.setTextColor(color);
        color = ContextCompat.getColor(this.requireContext(), R.color.black_two);
        contractBinding.footerText.setTextColor(color);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved through a fragment-scoped component made from this fragment. onViewBound needs
        // it for the display name.
        userProfile = ((ActivityComponent) ActivityComponentFactory.from(this.getActivity()))
                .plus(new ContinuationAdapter(this)).appComponent.userStorageProvider.get();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        FingerprintAnimator animator = pressAnimator;
        if (animator != null) {
            animator.stop();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_challenge_contract;
    }
}
