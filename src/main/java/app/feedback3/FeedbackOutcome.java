/*
 * Immutable feedback outcome with message text, an optional button title, a continue-arrow flag, a
 * range and an outcome type. Equality and hashing cover all five values. toBuilder copies them
 * into a Builder, which ContentPageFeedbackBase.Builder uses to replace the type before building a
 * new instance.
 */
package app.feedback3;

public final class FeedbackOutcome extends FeedbackOutcomeBase {

    /**
     * Required, because equals and hashCode dereference it without a null check; Builder.build()
     * rejects null.
     */
    public final String text;
    /**
     * May be null; equals and hashCode handle the null case.
     */
    public final String buttonTitle;
    public final boolean showContinueArrowAfterButtonTitle;
    public final int range;
    /**
     * Set per slot by ContentPageFeedbackBase.Builder.build(); required like text.
     */
    public final OutcomeType type;

    public FeedbackOutcome(String text, String buttonTitle, boolean showContinueArrowAfterButtonTitle,
                           int range, OutcomeType type) {
        this.text = text;
        this.buttonTitle = buttonTitle;
        this.showContinueArrowAfterButtonTitle = showContinueArrowAfterButtonTitle;
        this.range = range;
        this.type = type;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getButtonTitle() {
        return buttonTitle;
    }

    @Override
    public boolean getShowContinueArrowAfterButtonTitle() {
        return showContinueArrowAfterButtonTitle;
    }

    @Override
    public int getRange() {
        return range;
    }

    @Override
    public OutcomeType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "FeedbackOutcome{"
                + "text=" + text + ", "
                + "buttonTitle=" + buttonTitle + ", "
                + "showContinueArrowAfterButtonTitle=" + showContinueArrowAfterButtonTitle + ", "
                + "range=" + range + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedbackOutcomeBase) {
            FeedbackOutcomeBase that = (FeedbackOutcomeBase) o;
            // Any FeedbackOutcomeBase with the same getter values counts as equal, whatever its
            // concrete class.
            return (this.text.equals(that.getText()))
                    && ((this.buttonTitle == null) ? (that.getButtonTitle() == null) : this.buttonTitle.equals(that.getButtonTitle()))
                    && (this.showContinueArrowAfterButtonTitle == that.getShowContinueArrowAfterButtonTitle())
                    && (this.range == that.getRange())
                    && (this.type.equals(that.getType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the five fields in declaration order by multiplying by 1000003 and XORing. The
        // flag adds 1231 for true and 1237 for false, and range is XORed in as its raw int, so
        // range 7 XORs 7 into the running value.
        int h = 1;
        h *= 1000003;
        h ^= this.text.hashCode();
        h *= 1000003;
        h ^= (this.buttonTitle == null) ? 0 : this.buttonTitle.hashCode();
        h *= 1000003;
        h ^= this.showContinueArrowAfterButtonTitle ? 1231 : 1237;
        h *= 1000003;
        h ^= this.range;
        h *= 1000003;
        h ^= this.type.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends FeedbackOutcomeBase.Builder {
        public String text;
        public String buttonTitle;
        /**
         * Boxed so that null can mark an unset value for build(). The copying constructor always
         * fills these from the primitive getters, so they are null only if a caller clears them.
         */
        public Boolean showContinueArrowAfterButtonTitle;
        public Integer range;
        public OutcomeType type;

        public Builder(FeedbackOutcomeBase source) {
            this.text = source.getText();
            this.buttonTitle = source.getButtonTitle();
            this.showContinueArrowAfterButtonTitle = source.getShowContinueArrowAfterButtonTitle();
            this.range = source.getRange();
            this.type = source.getType();
        }

        /**
         * Gathers every missing required name before throwing; for example, text and type both
         * null give "Missing required properties: text type". buttonTitle is never required, and
         * range and the flag are unboxed only after the checks pass.
         */
        public final FeedbackOutcome build() {
            String missing = "";
            if (this.text == null) {
                missing += " text";
            }
            if (this.showContinueArrowAfterButtonTitle == null) {
                missing += " showContinueArrowAfterButtonTitle";
            }
            if (this.range == null) {
                missing += " range";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new FeedbackOutcome(
                    this.text,
                    this.buttonTitle,
                    this.showContinueArrowAfterButtonTitle,
                    this.range,
                    this.type);
        }
    }
}
