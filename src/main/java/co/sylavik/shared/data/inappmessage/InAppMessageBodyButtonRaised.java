/*
 * A raised button body element. Text and background color are required, the background color must
 * pass the color check, and the text color is checked only when non-empty. The checks run in that
 * order, so a button missing both text and background reports the text first.
 */
package co.sylavik.shared.data.inappmessage;

import validation.Checks;

import org.apache.commons.lang3.StringUtils;

import co.sylavik.shared.data.Validatable;

import validation.Preconditions;

public class InAppMessageBodyButtonRaised extends InAppMessageBodyButton implements Validatable {

    public static final String LABEL = "ButtonRaised";

    private String backgroundColor;
    private String text;
    private String textColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(text, "`text` needs to be set for ButtonRaised");
        Checks.checkNotNull(backgroundColor, "`backgroundColor` needs to be set for ButtonRaised");
        Checks.checkArgument(Preconditions.isColor(backgroundColor),
                "`backgroundColor`=" + backgroundColor + " does not match color pattern");
        // A null or empty textColor passes with no color check.
        if (StringUtils.isNotEmpty(textColor)) {
            Checks.checkArgument(Preconditions.isColor(textColor),
                    "`textColor`=" + textColor + " does not match color pattern");
        }
    }

}
