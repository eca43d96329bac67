/*
 * An immutable settings row with title, header and footer text, plus an on/off flag exposed
 * through Toggleable.isEnabled. The strings are required to be non-null, while the flag may take
 * either value. Equality compares all four values through the HabitHeadsItem getters, and the hash
 * chains them in field order.
 */
package app.ui.items;

public final class HabitHeads extends SettingsItem.HabitHeadsItem {
    public final String title;
    public final String header;
    public final String footer;
    public final boolean isEnabled;

    public HabitHeads(String title, String header, String footer, boolean isEnabled) {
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
        // isEnabled is a primitive, so it is stored without any null check.
        this.isEnabled = isEnabled;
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
    public boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public String toString() {
        return "HabitHeads{title=" + this.title + ", header=" + this.header + ", footer=" + this.footer + ", isEnabled=" + this.isEnabled + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.HabitHeadsItem)) {
            return false;
        }
        SettingsItem.HabitHeadsItem that = (SettingsItem.HabitHeadsItem) o;
        // The && chain stops at the first field that differs, so the flag is read only when all
        // three strings match.
        return this.title.equals(that.getTitle())
                && this.header.equals(that.getHeader())
                && this.footer.equals(that.getFooter())
                && this.isEnabled == that.isEnabled();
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
        // Booleans hash to 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses. Two rows that differ only in the flag therefore get different hashes.
        h ^= this.isEnabled ? 1231 : 1237;
        return h;
    }
}
