package onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding2.LoadingErrorBinding;
import app.clicks.ViewClickListener;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;

/**
 * First onboarding screen: the logo animation and the progress of the onboarding download, or an
 * error message with a retry button (an "errorMessage" argument shows that message at once).
 * Its host starts loading the onboarding once it is attached, and hears when the opening
 * animation is over.
 */
public class OnboardingLoadingFragment extends BaseFragment implements OnboardingFragment {

    /** Loads the onboarding again after an error. */
    public interface LoadingPresenter {
        void reload();
    }

    public LoadingErrorBinding binding;
    public final LoadingAnimationState animationState = new LoadingAnimationState();
    public OnboardingDownloadAnimationController animationController;
    public LoadingPresenter loadingPresenter;
    public OnboardingListener listener;
    public boolean endRequested;

    @Override
    public String getScreenName2() {
        return "OnboardingLoadingFragment";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnboardingListener) {
            listener = (OnboardingListener) context;
        }
        if (context instanceof OnBoardingActivity) {
            final OnBoardingActivity activity = (OnBoardingActivity) context;
            loadingPresenter = () -> activity.refreshOnboarding(0, "Retry Loading");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_loading, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.retryButton.setOnClickListener(new ViewClickListener(this, 22));
        String errorMessage = getArguments() != null ? getArguments().getString("errorMessage") : null;
        if (errorMessage != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.errorText.setText(errorMessage);
            binding.errorText.setVisibility(View.VISIBLE);
            return;
        }
        animationController = new OnboardingDownloadAnimationController(this, binding);
        // The host sets the loop range and the end of the loop on animationState; they are handed
        // to the controller on the next frame.
        binding.animatedLogo.addAnimatorUpdateListener(animation -> {
            if (animationState.loopingSet && animationController.loopState == null) {
                animationController.loopState = animationState.looping;
            }
            if (animationState.stopped && !endRequested) {
                endRequested = true;
                animationController.play();
            }
        });
        animationController.playEnterAnimation();
        registerWithActivity();
    }

    @Override
    public void onDestroyView() {
        if (animationController != null) {
            animationController.stop();
        }
        super.onDestroyView();
    }

    /** The logo animation played to its end. */
    public void onLogoAnimationEnded() {
        if (listener != null) {
            listener.onInitialAnimationEnded();
        }
    }
}
