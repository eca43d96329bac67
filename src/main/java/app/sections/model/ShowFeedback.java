/*
 * Feedback request whose only value, shouldOverwriteIsPremium, is fixed at false, so every
 * ShowFeedback equals every other and has the same hash.
 */
package app.sections.model;

/**
 * Feedback side effect; never asks to overwrite the premium flag.
 */
public final class ShowFeedback extends ProfileSideEffect.FeedbackRequest {
    public final boolean shouldOverwriteIsPremium;

    public ShowFeedback() {
        shouldOverwriteIsPremium = false;
    }

    @Override
    public final boolean shouldOverwriteIsPremium() {
        return shouldOverwriteIsPremium;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProfileSideEffect.FeedbackRequest) {
            ProfileSideEffect.FeedbackRequest that = (ProfileSideEffect.FeedbackRequest) o;
            // Also equal to any other FeedbackRequest subclass that reports false.
            return shouldOverwriteIsPremium == that.shouldOverwriteIsPremium();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1237 is the value Boolean.hashCode gives for false, so every instance hashes to 1237 ^
        // 1000003.
        return (shouldOverwriteIsPremium ? 1231 : 1237) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ShowFeedback{shouldOverwriteIsPremium=" + shouldOverwriteIsPremium + "}";
    }
}
