/*
 * Value implementation of SydeTorConfig that holds three strings, text, textColor and image, any
 * of which may be null; equality, hashing and toString read all three.
 */
package app.challenge5;

public final class SydeTorConfigModel extends SydeTorConfig {

    public final String text;
    public final String textColor;
    public final String image;

    /**
     * There are no null checks, so null fields are allowed, and toString prints them as "null"
     * through string concatenation.
     */
    public SydeTorConfigModel(String text, String textColor, String image) {
        this.text = text;
        this.textColor = textColor;
        this.image = image;
    }

    @Override
    public final String getImage() {
        return image;
    }

    @Override
    public final String getText() {
        return text;
    }

    @Override
    public final String getTextColor() {
        return textColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any SydeTorConfig whose three getters match, and two nulls count as
        // equal.
        if (o instanceof SydeTorConfig) {
            SydeTorConfig that = (SydeTorConfig) o;
            return (this.text == null ? that.getText() == null : this.text.equals(that.getText()))
                    && (this.textColor == null ? that.getTextColor() == null : this.textColor.equals(that.getTextColor()))
                    && (this.image == null ? that.getImage() == null : this.image.equals(that.getImage()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field hash is XORed in after h is multiplied by 1000003, and a null field adds 0.
        // With all three fields null the result is 1000003 cubed, wrapped by int overflow.
        int h = 1;
        h *= 1000003;
        h ^= (text == null) ? 0 : this.text.hashCode();
        h *= 1000003;
        h ^= (textColor == null) ? 0 : this.textColor.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : this.image.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Fields appear in the same order as the constructor's parameters.
        return "SydeTorConfigModel{"
                + "text=" + text + ", "
                + "textColor=" + textColor + ", "
                + "image=" + image
                + "}";
    }
}
