/*
 * An immutable settings row with required title, header and footer strings. The constructor
 * rejects null for each one, so equals and hashCode can call methods on every field without
 * further checks. Equality compares the getters of any DisplayNameItem, not just this class.
 */
package app.ui.items;

public final class DisplayName extends SettingsItem.DisplayNameItem {
    public final String title;
    public final String header;
    public final String footer;

    /**
     * Nulls are checked in field order, and the first null argument is the one named in the
     * NullPointerException message.
     */
    public DisplayName(String title, String header, String footer) {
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
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getFooter() {
        return this.footer;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public String toString() {
        return "DisplayName{title=" + this.title + ", header=" + this.header + ", footer=" + this.footer + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.DisplayNameItem)) {
            return false;
        }
        SettingsItem.DisplayNameItem that = (SettingsItem.DisplayNameItem) o;
        return this.title.equals(that.getTitle())
                && this.header.equals(that.getHeader())
                && this.footer.equals(that.getFooter());
    }

    @Override
    public int hashCode() {
        // Field order matters here. Each step multiplies the running value by 1000003 before the
        // XOR, so swapping the header and footer values gives a different hash.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.header.hashCode();
        h *= 1000003;
        h ^= this.footer.hashCode();
        return h;
    }
}
