/*
 * Immutable value for the alarm heads switch row: a title and a footer, both required non-null,
 * plus whether the switch is on. Equality, hash and text form cover all three fields, so two rows
 * match only when each field agrees.
 */
package app.ui.items;

/**
 * Switch row for alarm heads, with a summary below the title. The strings are required.
 */
public final class AlarmHeadsItem extends SettingsItem.FooterToggleItem {
    public final String title;
    public final String footer;
    public final boolean enabled;

    /**
     * Fields are checked and set in order, so a null title is reported before the footer is looked
     * at.
     */
    public AlarmHeadsItem(String title, String footer, boolean enabled) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (footer == null) {
            throw new NullPointerException("Null footer");
        }
        this.footer = footer;
        this.enabled = enabled;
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
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String toString() {
        return "AlarmHeadsItem{title=" + this.title + ", footer=" + this.footer + ", enabled=" + this.enabled + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AlarmHeadsItem)) {
            return false;
        }
        AlarmHeadsItem that = (AlarmHeadsItem) o;
        return this.title.equals(that.title)
                && this.footer.equals(that.footer)
                && this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XORing its hash; the flag
        // adds 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.footer.hashCode();
        h *= 1000003;
        h ^= this.enabled ? 1231 : 1237;
        return h;
    }
}
