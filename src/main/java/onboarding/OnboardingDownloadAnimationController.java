/*
 * Drives the loading-screen logo animation. playEnterAnimation fades the logo in over 500 ms, and
 * only then attaches the loop listener and frameListener and starts playback. On each frame at or
 * past the configured loop start frame, frameListener switches playback to an endless loop once,
 * when loopState is a LogoAnimationLooping. It also carries out any pending end request. play only
 * records that request, and stop detaches frameListener, so endRequested is the state shared
 * between callers and the per-frame callback.
 */
package onboarding;

import android.animation.Animator;
import android.animation.ValueAnimator;

import anim.AnimationInterpolators;
import co.sylavik.app.R;
import co.sylavik.shared.Ln;
import app.binding2.LoadingErrorBinding;
import app.ui.shared.RevealAnimations;

/**
 * This class manages the animation lifecycle
 */
public final class OnboardingDownloadAnimationController extends LogoAnimationController {

    /**
     * Set by play and cleared by frameListener. A request made before the loop start frame waits
     * until that frame is reached.
     */
    public boolean                               endRequested;
    public final ValueAnimator.AnimatorUpdateListener frameListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int currentFrame = binding.animatedLogo.getFrame();
            int loopStartFrame = binding.animatedLogo.getContext().getResources().getInteger(R.integer.onboarding_animation_loop_start_frame);
            // Frames before the loop start frame are ignored entirely, so neither looping nor
            // ending can begin during the intro part of the animation.
            if (currentFrame >= loopStartFrame) {
                //currently playing an initial animation ?
                if (loopState instanceof LogoAnimationLooping) {
                    Ln.i("OnboardingDownloadAnimationController", "looping animation");
                    binding.animatedLogo.setRepeatCount(ValueAnimator.INFINITE);
                    binding.animatedLogo.g.q(((LogoAnimationLooping) loopState).getStartFrame(), ((LogoAnimationLooping) loopState).getEndFrame());
                    loopState = LogoAnimationLooped.INSTANCE;
                }

                // The flag is cleared first so this runs once. Full max progress with a repeat
                // count of 1 lets playback run to the last frame instead of looping forever.
                if (endRequested) {
                    Ln.i("OnboardingDownloadAnimationController", "ending animation at frame %d", currentFrame);
                    endRequested = false;
                    binding.animatedLogo.setMaxProgress(1f);
                    binding.animatedLogo.setRepeatCount(1);
                }
            }
        }
    };
    public final OnboardingLoadingFragment             animationData;
    public final LoadingErrorBinding               binding;
    public final OnboardingLoadingFragment animationResource;

    public OnboardingDownloadAnimationController(OnboardingLoadingFragment small, LoadingErrorBinding binding) {
        super(binding);
        this.animationData = small;
        this.binding = binding;
        animationResource = small;
    }

    /**
     * Asks graceful ending of animation
     */
    @Override
    public void play() {
        // Nothing stops immediately; the ending happens in frameListener at the next frame at or
        // past the loop start frame.
        endRequested = true;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void stop() {
        // Only frameListener is detached here; the LoopAnimatorListener added after the fade-in is
        // not removed by this method.
        binding.animatedLogo.g.d.removeUpdateListener(frameListener);
    }

    @Override
    public void playEnterAnimation() {
        // Runs when the fade-in finishes, so frame checks and looping begin only once the logo is
        // fully visible and playback starts.
        RevealAnimations.EmptyAnimatorListener loopingListener = new RevealAnimations.EmptyAnimatorListener() {
            @Override public void onAnimationEnd(Animator animation) {
                binding.animatedLogo.g.d.addListener(new LoopAnimatorListener(OnboardingDownloadAnimationController.this));
                binding.animatedLogo.g.d.addUpdateListener(frameListener);
                binding.animatedLogo.j();
            }
        };

        // The fade uses rootBinding from the base class and goes from fully transparent to opaque.
        rootBinding.animatedLogo.setAlpha(0f);
        rootBinding.animatedLogo.animate()
                        .alpha(1f)
                        .setInterpolator(AnimationInterpolators.DEFAULT)
                        .setDuration(500)
                        .setListener(loopingListener)
                        .start();
    }
}
