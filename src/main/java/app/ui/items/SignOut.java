/*
 * An immutable settings row with a non-null title, header and footer, compared and hashed by all
 * three values.
 */
package app.ui.items;

public final class SignOut extends SettingsItem.HeaderFooterItem {
    public final String title;
    public final String header;
    public final String footer;

    public SignOut(final String title, final String header, final String footer) {
        super();
        // Nulls are rejected in the order title, header, footer, and the first null found decides
        // the message.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (header == null) {
            throw new NullPointerException("Null header");
        }
        this.header = header;
        if (footer == null) {
            throw new NullPointerException("Null footer");
        }
        this.footer = footer;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getFooter() {
        return this.footer;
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
        if (another instanceof SettingsItem.HeaderFooterItem) {
            final SettingsItem.HeaderFooterItem headerFooterItem = (SettingsItem.HeaderFooterItem)another;
            // All three strings must match. Header and footer are compared position by position,
            // so swapping them makes the items unequal.
            return this.title.equals(((SignOut)headerFooterItem).title) && this.header.equals(((SignOut)headerFooterItem).header) && this.footer.equals(((SignOut)headerFooterItem).footer);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The first part matches SignIn's formula. A second multiply by 1000003 then folds in the
        // footer, keeping the result sensitive to order, so swapped header and footer usually hash
        // differently.
        return ((this.title.hashCode() ^ 0xF4243) * 1000003 ^ this.header.hashCode()) * 1000003 ^ this.footer.hashCode();
    }

    @Override
    public final String toString() {
        // The output reads SignOut{title=…, header=…, footer=…}, with the raw strings unquoted.
        final StringBuilder sb = new StringBuilder();
        sb.append("SignOut{title=");
        sb.append(this.title);
        sb.append(", header=");
        sb.append(this.header);
        sb.append(", footer=");
        sb.append(this.footer);
        sb.append("}");
        return sb.toString();
    }
}
