/*
 * An immutable ritual-alarm row with a required title and footer and no header. Equality and
 * hashing use exactly those two strings, read from any RitualAlarmItem through its getters.
 */
package app.ui.items;

public final class RitualAlarm extends SettingsItem.RitualAlarmItem {
    public final String title;
    public final String footer;

    /**
     * title is checked and stored before footer is examined, so a null title is reported even when
     * footer is also null.
     */
    public RitualAlarm(String title, String footer) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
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
    public String toString() {
        return "RitualAlarm{title=" + this.title + ", footer=" + this.footer + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.RitualAlarmItem)) {
            return false;
        }
        SettingsItem.RitualAlarmItem that = (SettingsItem.RitualAlarmItem) o;
        return this.title.equals(that.getTitle())
                && this.footer.equals(that.getFooter());
    }

    @Override
    public int hashCode() {
        // Two rounds of multiply-then-XOR: 1000003 XOR the title hash, then times 1000003, then
        // XOR the footer hash.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.footer.hashCode();
        return h;
    }
}
