package app.sections.model;

/**
 * Side effect telling the profile screen that feedback is not available; it carries nothing, so
 * every instance equals every other one.
 */
public final class ShowFeedbackUnavailable extends ProfileSideEffect {

    @Override
    public final boolean equals(Object o) {
        return o instanceof ShowFeedbackUnavailable;
    }

    @Override
    public final int hashCode() {
        return ShowFeedbackUnavailable.class.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowFeedbackUnavailable{}";
    }
}
