package co.sylavik.shared.data.solvivex;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.io.Serializable;

/**
 * Describes one item of a SolviVex grid: its text, key, optional image path or background colour,
 * text colour and scrim flag; validate checks the required fields.
 */
public class SolviVexDataConfig implements Validatable, Serializable {

    private String text;
    private String key;
    private String backgroundColor;
    private String imagePath;
    private String textColor;
    /**
     * Defaults to true, so hasDarkScrim reports true unless the field is set to false.
     */
    private boolean darkScrim = true;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean hasDarkScrim() {
        return darkScrim;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNullFormat(key, "expected a non-null reference for %s", "key");
        Preconditions.checkNotNullFormat(text, "expected a non-null reference for %s", "text");
        // Either value is enough; an item with neither image path nor background colour is
        // rejected, while one with both passes.
        Preconditions.checkArgument(imagePath != null || backgroundColor != null, "expected imagePath or background color provided");
    }


}
