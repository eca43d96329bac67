/*
 * A flat button body element with mandatory text and an optional text color that is checked only
 * when present.
 */
package co.sylavik.shared.data.inappmessage;

import validation.Checks;

import org.apache.commons.lang3.StringUtils;

import co.sylavik.shared.data.Validatable;

import validation.Preconditions;

public class InAppMessageBodyButtonFlat extends InAppMessageBodyButton implements Validatable {

    public static final String LABEL = "ButtonFlat";

    private String text;
    private String textColor;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(text, "`text` needs to be set for ButtonFlat");
        // isNotEmpty is false for both null and an empty string, so either one leaves textColor
        // unchecked and valid.
        if (StringUtils.isNotEmpty(textColor)) {
            Checks.checkArgument(Preconditions.isColor(textColor),
                    "`textColor`=" + textColor + " does not match color pattern");
        }
    }

}
