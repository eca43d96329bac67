/*
 * Wraps the auth manager's sign-in-required check as a Callable, so the presenter can run it in
 * the background and pass the Boolean to OnboardingStepListener.
 */
package torteno;

import app.auth.UserAuthManager;

import java.util.concurrent.Callable;

public final class FeedsCallable implements Callable {
    public final UserAuthManager feedSource;
    public final int mode;

    public FeedsCallable(UserAuthManager feedSourceManager, int mode) {
        this.mode = mode;
        this.feedSource = feedSourceManager;
    }

    @Override
    public final Object call() {
        return feedSource.isSignInRequired();
    }
}
