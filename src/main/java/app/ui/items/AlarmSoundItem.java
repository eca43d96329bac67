/*
 * Immutable value for the alarm sound switch row: title, header and footer, each required
 * non-null, plus two separate flags, enabled and toggled. Equality and hash use all five fields,
 * so rows that differ in only one flag are unequal.
 */
package app.ui.items;

/**
 * Switch row for the alarm sound; toggled tells whether notifications are authorized. The strings are required.
 */
public final class AlarmSoundItem extends SettingsItem.HeaderFooterToggleItem {
    public final String title;
    public final String header;
    public final String footer;
    public final boolean enabled;
    public final boolean toggled;

    /**
     * Null checks run in parameter order, so the first null among title, header and footer is the
     * one named in the exception message.
     */
    public AlarmSoundItem(String title, String header, String footer, boolean enabled, boolean toggled) {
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
        this.enabled = enabled;
        this.toggled = toggled;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public String getFooter() {
        return this.footer;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isToggled() {
        return this.toggled;
    }

    @Override
    public String toString() {
        return "AlarmSoundItem{title=" + this.title + ", header=" + this.header + ", footer=" + this.footer + ", enabled=" + this.enabled + ", toggled=" + this.toggled + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AlarmSoundItem)) {
            return false;
        }
        AlarmSoundItem that = (AlarmSoundItem) o;
        // Strings compare by content and flags by value; the constructor's checks guarantee that
        // none of the equals calls meets a null.
        return this.title.equals(that.title)
                && this.header.equals(that.header)
                && this.footer.equals(that.footer)
                && this.enabled == that.enabled
                && this.toggled == that.toggled;
    }

    @Override
    public int hashCode() {
        // One round of multiplying by 1000003 and XORing per field, in declaration order; earlier
        // fields are multiplied more times, so swapping the values of two strings usually changes
        // the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.header.hashCode();
        h *= 1000003;
        h ^= this.footer.hashCode();
        h *= 1000003;
        h ^= this.enabled ? 1231 : 1237;
        h *= 1000003;
        h ^= this.toggled ? 1231 : 1237;
        return h;
    }
}
