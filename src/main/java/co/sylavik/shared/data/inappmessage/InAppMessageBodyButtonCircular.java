/*
 * A circular button body element whose only field, a background color, is mandatory and must pass
 * the shared color check.
 */
package co.sylavik.shared.data.inappmessage;

import validation.Checks;

import co.sylavik.shared.data.Validatable;

import validation.Preconditions;

public class InAppMessageBodyButtonCircular extends InAppMessageBodyButton implements Validatable {

    public static final String LABEL = "ButtonCircular";

    private String backgroundColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void validate() throws RuntimeException {
        Checks.checkNotNull(backgroundColor, "`backgroundColor` needs to be set for ButtonCircular");
        // Runs after the null check, so isColor is never handed null.
        Checks.checkArgument(Preconditions.isColor(backgroundColor),
                "`backgroundColor`=" + backgroundColor + " does not match color pattern");
    }

}
