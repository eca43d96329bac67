/*
 * An immutable switch row with a non-null title and footer plus an enabled flag. All three take
 * part in equality, hashing and toString.
 */
package app.ui.items;

public final class SoundEffect extends SettingsItem.SwitchItem {
    public final String title;
    public final String footer;
    public final boolean enabled;

    public SoundEffect(final String title, final String footer, final boolean enabled) {
        super();
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (footer == null) {
            throw new NullPointerException("Null footer");
        }
        this.footer = footer;
        // The primitive flag needs no null check.
        this.enabled = enabled;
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
    public final boolean equals(final Object another) {
        if (another == this) {
            return true;
        }
        if (another instanceof SettingsItem.SwitchItem) {
            final SettingsItem.SwitchItem switchItem = (SettingsItem.SwitchItem)another;
            // Rows that differ only in enabled are unequal, so a toggled copy compares unequal to
            // the original.
            return this.title.equals(((SoundEffect)switchItem).title) && this.footer.equals(((SoundEffect)switchItem).footer) && this.enabled == ((SoundEffect)switchItem).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The flag contributes 1231 when true and 1237 when false, the values Boolean.hashCode
        // uses, so toggling always changes the hash.
        return ((this.title.hashCode() ^ 0xF4243) * 1000003 ^ this.footer.hashCode()) * 1000003 ^ (this.enabled ? 1231 : 1237);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SoundEffect{title=");
        sb.append(this.title);
        sb.append(", footer=");
        sb.append(this.footer);
        // The label is isEnabled, matching the getter name rather than the field name.
        sb.append(", isEnabled=");
        sb.append(this.enabled);
        sb.append("}");
        return sb.toString();
    }
}
