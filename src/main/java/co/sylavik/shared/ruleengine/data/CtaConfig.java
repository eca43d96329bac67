/*
 * Holds one call-to-action's text, deeplink and three color strings, compared by value over all
 * five fields. validate checks the text, the deeplink and the text color, then overwrites the two
 * background colors before checking them. Because validate assigns to those fields, it changes the
 * object as well as checking it, and equality after validation sees the replaced values.
 */
package co.sylavik.shared.ruleengine.data;

import validation.Preconditions;

import androidx.compose.ui.platform.b2_2;

import java.util.Objects;

public class CtaConfig {
    private String text;
    private String deeplink;
    private String backgroundTopColor;
    private String backgroundBottomColor;
    private String textColor;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CtaConfig)) return false;
        CtaConfig that = (CtaConfig) o;
        // text, deeplink and textColor are dereferenced directly, so they must be non-null on the
        // receiver; the two background colors may be null on either side because they compare
        // through Objects.equals.
        return text.equals(that.text)
                && deeplink.equals(that.deeplink)
                && (Objects.equals(backgroundTopColor, that.backgroundTopColor))
                && (Objects.equals(backgroundBottomColor, that.backgroundBottomColor))
                && textColor.equals(that.textColor);
    }

    public String getBackgroundBottomColor() {
        return backgroundBottomColor;
    }

    public String getBackgroundTopColor() {
        return backgroundTopColor;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal configs hash alike; Objects.hash
        // accepts null elements.
        return Objects.hash(text, deeplink, backgroundTopColor, backgroundBottomColor, textColor);
    }

    public void setBackgroundBottomColor(String backgroundBottomColor) {
        this.backgroundBottomColor = backgroundBottomColor;
    }

    public void setBackgroundTopColor(String backgroundTopColor) {
        this.backgroundTopColor = backgroundTopColor;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void validate() {
        // Calling getClass on a null text throws NullPointerException, so this line only requires
        // text to be set; an empty text still passes.
        text.getClass();
        Preconditions.requireNonEmpty(deeplink);
        String textColor = this.textColor;
        if (textColor == null) {
            throw new IllegalArgumentException("Expected valid color for 'textColor', got null");
        }
        if (textColor.length() == 0) {
            throw new IllegalArgumentException("Expected valid color for 'textColor', got empty string");
        }
        // Accepts a hash followed by exactly 3, 6 or 8 hex digits in either case: "#fff" and
        // "#80FF0000" match, while "#FFFF" (four digits) or "FFF" (no hash) do not.
        Preconditions.checkArgument(textColor.matches("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$"),
                "`textColor`=" + textColor + " does not match color pattern");
        // The background fields are overwritten with the Z0 result before they are checked, so the
        // optional-color checks see the replaced values, not the ones the setters stored.
        backgroundTopColor = b2_2.Z0(backgroundTopColor);
        backgroundBottomColor = b2_2.Z0(backgroundBottomColor);
        Preconditions.checkOptionalColor("backgroundTopColor", backgroundTopColor);
        Preconditions.checkOptionalColor("backgroundBottomColor", backgroundBottomColor);
    }
}
