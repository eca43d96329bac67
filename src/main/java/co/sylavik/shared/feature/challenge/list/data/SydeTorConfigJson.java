/*
 * Display settings (image, text, text colour) exposed through getters; validation checks only
 * textColor, and only when set, requiring Preconditions.isColor to accept it, so image and text
 * may be null.
 */
package co.sylavik.shared.feature.challenge.list.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;


public class SydeTorConfigJson implements Validatable {

    private String image;
    private String text;
    private String textColor;

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public void validate() throws RuntimeException {
        if (textColor != null) {
            Preconditions.checkArgument(Preconditions.isColor(textColor));
        }
    }
}
