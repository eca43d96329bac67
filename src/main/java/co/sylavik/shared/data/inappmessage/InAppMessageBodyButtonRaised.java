package co.sylavik.shared.data.inappmessage;

import validation.Checks;

import androidx.compose.ui.platform.PlatformStoreUtils;

import co.sylavik.shared.data.Validatable;

import colors.BrowserFallback;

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
        // Unlike textColor, backgroundColor must be present and must also match the color pattern.
        Checks.checkArgument(BrowserFallback.matchesColorPattern(backgroundColor),
                "`backgroundColor`=" + backgroundColor + " does not match color pattern");
        // textColor is optional and is pattern-checked only when isNotEmpty holds. A null
        // textColor therefore passes validation.
        if (PlatformStoreUtils.isNotEmpty(textColor)) {
            Checks.checkArgument(BrowserFallback.matchesColorPattern(textColor),
                    "`textColor`=" + textColor + " does not match color pattern");
        }
    }

}
