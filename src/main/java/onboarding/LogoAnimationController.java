package onboarding;

import app.binding2.LoadingErrorBinding;

/**
 * Drives the logo animation of the onboarding loading screen. loopState is null until a loop
 * range is set, then a LogoAnimationLooping, and LogoAnimationLooped once the loop runs.
 */
public abstract class LogoAnimationController {

    public final LoadingErrorBinding rootBinding;
    public Object loopState;
    public boolean looping;
    /** Runs when the view this manager drives is clicked (ClickDispatcher kind 0). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction;

    protected LogoAnimationController(LoadingErrorBinding rootBinding) {
        this.rootBinding = rootBinding;
    }

    /** Asks the animation to end after its current loop. */
    public abstract void play();

    public abstract boolean isLooping();

    public abstract void stop();

    public abstract void playEnterAnimation();
}
