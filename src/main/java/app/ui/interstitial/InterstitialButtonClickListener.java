/*
 * Handles the interstitial fragment's login buttons. which selects Google sign-in, opening a URL,
 * or the email step, and two of the three start LoginActivity through the fragment's loginLauncher
 * with a boolean extra. Any which other than 0 or 1 runs the email branch.
 */
package app.ui.interstitial;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.onboarding2.OnboardingStepHandler;
import app.ui.shared.ActivityUtils;

import co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment;
import co.sylavik.app.ui.screen.login.LoginActivity;

import java.util.Optional;

public final class InterstitialButtonClickListener implements View.OnClickListener {

    // Selects which of the fragment's button handlers runs.
    public final int which;

    public final InterstitialLifeSumFragment fragment;

    public InterstitialButtonClickListener(InterstitialLifeSumFragment interstitialLifeSumFragment, int which) {
        this.which = which;
        this.fragment = interstitialLifeSumFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        InterstitialLifeSumFragment interstitialLifeSumFragment = this.fragment;
        switch (which) {
            case 0: {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this must only fire while the fragment is attached.
                FragmentActivity activity = interstitialLifeSumFragment.requireActivity();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("triggerGoogleSignIn", true);
                interstitialLifeSumFragment.loginLauncher.launch(intent);
                return;
            }
            case 1:
                // Passes no URL, which leaves openUrlOrDefault to use its default.
                ActivityUtils.openUrlOrDefault(interstitialLifeSumFragment.requireActivity(), Optional.empty());
                return;
            default: {
                OnboardingStepHandler presenter = interstitialLifeSumFragment.onboardingStepPresenter;
                // The presenter hears of the email choice before the login screen is launched.
                presenter.onContinueWithEmail();
                Context requireContext = interstitialLifeSumFragment.requireContext();
                Intent intent = new Intent(requireContext, LoginActivity.class);
                intent.putExtra("shouldDisplayEmailStep", true);
                interstitialLifeSumFragment.loginLauncher.launch(intent);
                return;
            }
        }
    }
}
