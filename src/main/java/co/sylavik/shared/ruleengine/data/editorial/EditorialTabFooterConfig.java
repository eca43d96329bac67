/*
 * Holds the text, deeplink, colors and icon of a tab footer. validate requires text and deeplink.
 * The colors and icon are optional, and equals and hashCode cover all five fields.
 */
package co.sylavik.shared.ruleengine.data.editorial;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

public class EditorialTabFooterConfig implements Validatable {
    private String text;
    private String deeplink;
    private String textColor;
    private String backgroundColor;
	private String icon;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		EditorialTabFooterConfig that = (EditorialTabFooterConfig) o;
		return text.equals(that.text) &&
			deeplink.equals(that.deeplink) &&
			Objects.equals(textColor, that.textColor) &&
			Objects.equals(backgroundColor, that.backgroundColor) &&
			Objects.equals(icon, that.icon);
	}

	public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDeeplink() {
        return deeplink;
    }

	public String getIcon() {
		return icon;
	}

	public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

	@Override
	public int hashCode() {
		// Hashes all five fields with nulls allowed, the same set of fields that equals compares.
		return Objects.hash(text, deeplink, textColor, backgroundColor, icon);
	}

	@Override
    public void validate() throws RuntimeException {
        // textColor, backgroundColor and icon are not checked and may stay null.
        Preconditions.checkRequired(text);
        Preconditions.checkRequired(deeplink);
    }
}
