/*
 * Holds an onboarding alert's colours and images as strings, plus a dark-scrim flag, all fixed
 * once the style is built. The nested builder's public fields are set one at a time, and build
 * copies them into a new style.
 */
package alertstyle;

/**
 * Colours and images of an onboarding alert. Built with {@link AlertStyleData#builder()}.
 */
public class AlertStyle {
    public final String titleColor;
    public final String textColor;
    public final String positiveButtonColor;
    public final String positiveButtonTextColor;
    public final String negativeButtonTextColor;
    public final String backgroundColor;
    public final String backgroundImage;
    public final String image;
    public final boolean darkScrim;

    /**
     * The constructor is package-private, so code outside this package can get a style only
     * through the builder. Each field is copied, so later changes to the builder do not reach a
     * style already built.
     */
    AlertStyle(Builder builder) {
        this.titleColor = builder.titleColor;
        this.textColor = builder.textColor;
        this.positiveButtonColor = builder.positiveButtonColor;
        this.positiveButtonTextColor = builder.positiveButtonTextColor;
        this.negativeButtonTextColor = builder.negativeButtonTextColor;
        this.backgroundColor = builder.backgroundColor;
        this.backgroundImage = builder.backgroundImage;
        this.image = builder.image;
        this.darkScrim = builder.darkScrim;
    }

    public static class Builder {
        public String titleColor;
        public String textColor;
        public String positiveButtonColor;
        public String positiveButtonTextColor;
        public String negativeButtonTextColor;
        public String backgroundColor;
        public String backgroundImage;
        public String image;
        public boolean darkScrim;

        /**
         * Strings left unset stay null in the built style, and darkScrim stays false.
         */
        public AlertStyle build() {
            return new AlertStyle(this);
        }
    }
}
