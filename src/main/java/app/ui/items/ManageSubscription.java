/*
 * An immutable subscription-management row that holds a title, a header and a deep-link string,
 * none of which may be null. The deep link is stored as given and returned by getDeepLink.
 * Equality and hashing cover all three strings in declared order.
 */
package app.ui.items;

public final class ManageSubscription extends SettingsItem.ManageSubscriptionItem {
    public final String title;
    public final String header;
    public final String deepLink;

    /**
     * Null checks follow parameter order, so the exception message names the first null argument.
     */
    public ManageSubscription(String title, String header, String deepLink) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (header == null) {
            throw new NullPointerException("Null header");
        }
        this.header = header;
        if (deepLink == null) {
            throw new NullPointerException("Null deepLink");
        }
        this.deepLink = deepLink;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getDeepLink() {
        return this.deepLink;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public String toString() {
        return "ManageSubscription{title=" + this.title + ", header=" + this.header + ", deepLink=" + this.deepLink + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.ManageSubscriptionItem)) {
            return false;
        }
        SettingsItem.ManageSubscriptionItem that = (SettingsItem.ManageSubscriptionItem) o;
        // Another ManageSubscriptionItem implementation equals this one when its three getters
        // return equal strings.
        return this.title.equals(that.getTitle())
                && this.header.equals(that.getHeader())
                && this.deepLink.equals(that.getDeepLink());
    }

    @Override
    public int hashCode() {
        // Three rounds of multiply-by-1000003-then-XOR, one per string, in the order title,
        // header, deepLink.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.header.hashCode();
        h *= 1000003;
        h ^= this.deepLink.hashCode();
        return h;
    }
}
