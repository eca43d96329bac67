/*
 * An immutable settings row holding a non-null title and header, with value-based equality and
 * hashing and a readable toString.
 */
package app.ui.items;

public final class SignIn extends SettingsItem.TitleHeaderItem {
    public final String title;
    public final String header;

    public SignIn(final String title, final String header) {
        super();
        // The checks run in field order, so when both are null the exception names title.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (header == null) {
            throw new NullPointerException("Null header");
        }
        this.header = header;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getHeader() {
        return this.header;
    }

    @Override
    public final boolean equals(final Object another) {
        if (another == this) {
            return true;
        }
        // Equality compares title and header by value, so two distinct SignIn objects with equal
        // strings are equal.
        if (another instanceof SettingsItem.TitleHeaderItem) {
            final SettingsItem.TitleHeaderItem titleHeaderItem = (SettingsItem.TitleHeaderItem)another;
            return this.title.equals(((SignIn)titleHeaderItem).title) && this.header.equals(((SignIn)titleHeaderItem).header);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both string hashes over the same fields equals compares, so equal items hash
        // alike. For example, title "a" (hash 0x61) contributes 0xF4222 before the multiply.
        return (this.title.hashCode() ^ 0xF4243) * 1000003 ^ this.header.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SignIn{title=");
        sb.append(this.title);
        sb.append(", header=");
        sb.append(this.header);
        sb.append("}");
        return sb.toString();
    }
}
