package app.sections.model;

/**
 * Side effect asking the screen to open the reward view; it carries nothing.
 */
public final class ViewReward {

    @Override
    public final boolean equals(Object o) {
        return o instanceof ViewReward;
    }

    @Override
    public final int hashCode() {
        return ViewReward.class.hashCode();
    }

    @Override
    public final String toString() {
        return "ViewReward{}";
    }
}
