package app.wiring3;

import app.callbacks3.IntHelper;
import app.database.MiscUtils;

/**
 * Immutable value holding the display details found locally for a deep link.
 * DeeplinkAttachmentResolver and PledgeInfoResolver create it, and mergeWithLocal merges it into
 * an Attachment. The constructor enforces the required fields. Equality and hashing cover all
 * seven fields and accept any DeepLinkConfig through its getters.
 */
public final class LocalAttachmentInfo extends DeepLinkConfig {
    public final String title;
    public final String subtitle;
    public final String image;
    /**
     * This must be nonzero; the resolvers in this package pass 2 or 3.
     */
    public final int theme;
    public final String typeLabel;
    public final String backgroundColor;
    public final boolean premium;

    /**
     * title and typeLabel must be non-null and theme must be nonzero, each failing with
     * NullPointerException; subtitle, image and backgroundColor may be null.
     */
    public LocalAttachmentInfo(String title, String subtitle, String image, int theme, String typeLabel, String backgroundColor, boolean premium) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        // An int cannot be null, so zero counts as the missing value and is rejected with the same
        // exception type as the null checks.
        if (theme == 0) {
            throw new NullPointerException("Null theme");
        }
        this.theme = theme;
        if (typeLabel == null) {
            throw new NullPointerException("Null typeLabel");
        }
        this.typeLabel = typeLabel;
        this.backgroundColor = backgroundColor;
        this.premium = premium;
    }

    @Override
    public final String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public final String getImage() {
        return image;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final int getTheme() {
        return theme;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other side is read through its getters, not its fields, so an equal DeepLinkConfig
        // of another class compares equal. Fields that can be null match only when both are null
        // or both are equal.
        if (o instanceof DeepLinkConfig) {
            DeepLinkConfig that = (DeepLinkConfig) o;
            return this.title.equals(that.getTitle())
                    && (this.subtitle == null ? that.getSubtitle() == null : this.subtitle.equals(that.getSubtitle()))
                    && (this.image == null ? that.getImage() == null : this.image.equals(that.getImage()))
                    && IntHelper.equal(this.theme, that.getTheme())
                    && this.typeLabel.equals(that.getTypeLabel())
                    && (this.backgroundColor == null ? that.getBackgroundColor() == null : this.backgroundColor.equals(that.getBackgroundColor()))
                    && this.premium == that.isPremium();
        }
        return false;
    }

    @Override
    public final String getTypeLabel() {
        return typeLabel;
    }

    @Override
    public final boolean isPremium() {
        return premium;
    }

    @Override
    public final int hashCode() {
        // Multiply-then-XOR runs over the same fields and null rules as equals, so equal objects
        // hash equally. A null field adds 0, and premium adds 1231 for true or 1237 for false, the
        // values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= (this.image == null) ? 0 : this.image.hashCode();
        h *= 1000003;
        h ^= IntHelper.hash(this.theme);
        h *= 1000003;
        h ^= this.typeLabel.hashCode();
        h *= 1000003;
        h ^= (this.backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= this.premium ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        // theme is printed through MiscUtils.themeName rather than as a number.
        return "LocalAttachmentInfo{"
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "image=" + image + ", "
                + "theme=" + MiscUtils.themeName(theme) + ", "
                + "typeLabel=" + typeLabel + ", "
                + "backgroundColor=" + backgroundColor + ", "
                + "premium=" + premium
                + "}";
    }
}
