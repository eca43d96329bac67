/*
 * An immutable restore-purchase row with required title, header and footer strings. Construction
 * fails on the first null among them, so every later method can use the fields directly. Equality
 * accepts any RestorePurchaseItem whose getters match.
 */
package app.ui.items;

public final class RestorePurchase extends SettingsItem.RestorePurchaseItem {
    public final String title;
    public final String header;
    public final String footer;

    /**
     * Checks follow parameter order: with header and footer both null, the message is "Null
     * header".
     */
    public RestorePurchase(String title, String header, String footer) {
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
        return "RestorePurchase{title=" + this.title + ", header=" + this.header + ", footer=" + this.footer + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.RestorePurchaseItem)) {
            return false;
        }
        SettingsItem.RestorePurchaseItem that = (SettingsItem.RestorePurchaseItem) o;
        // The && chain stops at the first mismatch, comparing title first, then header, then
        // footer.
        return this.title.equals(that.getTitle())
                && this.header.equals(that.getHeader())
                && this.footer.equals(that.getFooter());
    }

    @Override
    public int hashCode() {
        // Each string gets a multiply by 1000003 before its XOR, so the same three strings placed
        // in other positions give another hash.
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
