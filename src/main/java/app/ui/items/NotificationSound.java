/*
 * An immutable notification-sound row with title, header and footer text and two flags: isEnabled
 * from Toggleable and isNotificationEnabled from NotificationSoundItem. Only the strings are
 * null-checked. Equality compares all five values through the NotificationSoundItem getters, and
 * hashCode folds them in declared order with the booleans last.
 */
package app.ui.items;

public final class NotificationSound extends SettingsItem.NotificationSoundItem {
    public final String title;
    public final String header;
    public final String footer;
    public final boolean isEnabled;
    public final boolean isNotificationEnabled;

    public NotificationSound(String title, String header, String footer, boolean isEnabled, boolean isNotificationEnabled) {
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
        this.isEnabled = isEnabled;
        // The two flags are independent. The constructor accepts any combination, including sound
        // enabled while notifications are off.
        this.isNotificationEnabled = isNotificationEnabled;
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
    public boolean isNotificationEnabled() {
        return this.isNotificationEnabled;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public String toString() {
        return "NotificationSound{title=" + this.title + ", header=" + this.header + ", footer=" + this.footer + ", isEnabled=" + this.isEnabled + ", isNotificationEnabled=" + this.isNotificationEnabled + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.NotificationSoundItem)) {
            return false;
        }
        SettingsItem.NotificationSoundItem that = (SettingsItem.NotificationSoundItem) o;
        // Each flag is compared against its own getter, so swapping the two flag values makes the
        // rows unequal.
        return this.title.equals(that.getTitle())
                && this.header.equals(that.getHeader())
                && this.footer.equals(that.getFooter())
                && this.isEnabled == that.isEnabled()
                && this.isNotificationEnabled == that.isNotificationEnabled();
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
        // A multiply by 1000003 sits between the two flag XORs, so the pair true/false hashes
        // differently from false/true.
        h ^= this.isEnabled ? 1231 : 1237;
        h *= 1000003;
        // The negated test gives the same mapping as the line above: true maps to 1231 and false
        // to 1237. The result is returned directly instead of being stored in h.
        return h ^ (!this.isNotificationEnabled ? 1237 : 1231);
    }
}
