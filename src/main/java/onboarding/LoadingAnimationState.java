package onboarding;

/**
 * State of the logo animation on the onboarding loading screen: the frame range it loops over,
 * once one is set, and whether it should keep looping.
 */
public final class LoadingAnimationState {

    public LogoAnimationLooping looping;
    public boolean loopingSet;
    public boolean stopped;

    /** Lets the animation end after its current loop. */
    public void stopLooping() {
        stopped = true;
    }
}
