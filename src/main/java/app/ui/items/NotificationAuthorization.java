/*
 * An immutable notification-permission row with title, header and footer text, plus a warning flag
 * exposed through HasWarning. The strings must be non-null, while the flag may take either value.
 * Equality compares all four values through the NotificationAuthorizationItem getters, and the
 * hash folds them in declared order.
 */
package app.ui.items;

public final class NotificationAuthorization extends SettingsItem.NotificationAuthorizationItem {
    public final String title;
    public final String header;
    public final String footer;
    public final boolean hasWarning;

    /**
     * Throws NullPointerException naming title, header or footer, whichever is the first null in
     * that order.
     */
    public NotificationAuthorization(String title, String header, String footer, boolean hasWarning) {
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
        // hasWarning needs no check, since either boolean value is accepted.
        this.hasWarning = hasWarning;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getFooter() {
        return this.footer;
    }

    @Override
    public boolean hasWarning() {
        return this.hasWarning;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public String toString() {
        return "NotificationAuthorization{title=" + this.title + ", header=" + this.header + ", footer=" + this.footer + ", hasWarning=" + this.hasWarning + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.NotificationAuthorizationItem)) {
            return false;
        }
        SettingsItem.NotificationAuthorizationItem that = (SettingsItem.NotificationAuthorizationItem) o;
        // Two rows with identical text but different warning flags are not equal.
        return this.title.equals(that.getTitle())
                && this.header.equals(that.getHeader())
                && this.footer.equals(that.getFooter())
                && this.hasWarning == that.hasWarning();
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.header.hashCode();
        h *= 1000003;
        h ^= this.footer.hashCode();
        h *= 1000003;
        // true contributes 1231 and false contributes 1237, matching Boolean.hashCode. For
        // example, a true flag XORs 1231 into the value already multiplied by 1000003.
        h ^= this.hasWarning ? 1231 : 1237;
        return h;
    }
}
