package app.feedback3;

/**
 * One outcome of a feedback page: the text and button shown for answers in its range, and which
 * of the page's outcomes (neutral, bad, moderate, good) it is. FeedbackOutcome is the value type.
 */
public abstract class FeedbackOutcomeBase {

    /** The slot of a feedback page an outcome fills. */
    public enum OutcomeType {
        NEUTRAL,
        BAD,
        MODERATE,
        GOOD
    }

    public abstract String getText();

    public abstract String getButtonTitle();

    public abstract boolean getShowContinueArrowAfterButtonTitle();

    public abstract int getRange();

    public abstract OutcomeType getType();

    public abstract FeedbackOutcome.Builder toBuilder();

    public abstract static class Builder {
    }
}
