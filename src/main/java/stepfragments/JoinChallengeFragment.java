package stepfragments;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import bindings.FragmentJoinChallengeBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.alnotra.BaseAlnoTraFragment;

/**
 * The join step of the challenge flow (AlnoTraActivity's AlnoTraStep.Join). Its join button stays
 * hidden behind a progress until the activity shows it (showJoinButton); the button moves the flow
 * on to the next step.
 */
public class JoinChallengeFragment extends BaseAlnoTraFragment<FragmentJoinChallengeBinding> {
    /** Cleared by the activity once the button may show; a view bound later reads it. */
    public boolean hideJoinButton = true;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_join_challenge;
    }

    @Override
    public final String getScreenName() {
        return "JoinChallengeFragment";
    }

    @Override
    public final Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public final void onViewBound(FragmentJoinChallengeBinding binding, Bundle savedInstanceState) {
        super.onViewBound(binding, savedInstanceState);
        setJoinButtonVisible(binding, !hideJoinButton);
        setProgressVisible(binding, hideJoinButton);
        binding.joinButton.setOnClickListener(view -> goToNextStep());
    }

    public final void setJoinButtonVisible(FragmentJoinChallengeBinding binding, boolean visible) {
        binding.joinButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setProgressVisible(FragmentJoinChallengeBinding binding, boolean visible) {
        binding.progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
