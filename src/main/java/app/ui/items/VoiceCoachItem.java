/*
 * Immutable value for the voice coach switch row: title, header and footer, each required
 * non-null, and whether the coach is on. Equality, hash and text form use all four fields, so rows
 * with the same title but different headers or footers are distinct.
 */
package app.ui.items;

/**
 * Switch row for the voice coach, under its header. The strings are required.
 */
public final class VoiceCoachItem extends SettingsItem.ToggleItem {
    public final String title;
    public final String header;
    public final String footer;
    public final boolean enabled;

    /**
     * Checks run title, then header, then footer, each before it is stored, so a failed
     * construction never yields an instance.
     */
    public VoiceCoachItem(String title, String header, String footer, boolean enabled) {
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
    public String toString() {
        return "VoiceCoachItem{title=" + this.title + ", header=" + this.header + ", footer=" + this.footer + ", enabled=" + this.enabled + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VoiceCoachItem)) {
            return false;
        }
        VoiceCoachItem that = (VoiceCoachItem) o;
        // The constructor's checks guarantee that none of the equals calls meets a null; the flag
        // is compared last, by value.
        return this.title.equals(that.title)
                && this.header.equals(that.header)
                && this.footer.equals(that.footer)
                && this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // The fields are mixed in declaration order, multiplying by 1000003 before each XOR, with
        // 1231 or 1237 standing for the flag.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.header.hashCode();
        h *= 1000003;
        h ^= this.footer.hashCode();
        h *= 1000003;
        h ^= this.enabled ? 1231 : 1237;
        return h;
    }
}
