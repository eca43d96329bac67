/*
 * Immutable value for the vibration switch row: a title, required non-null, and whether vibration
 * is on. Equality, hash and text form use both fields.
 */
package app.ui.items;

/**
 * Switch row for vibration. The strings are required.
 */
public final class VibrateItem extends SettingsItem.TitleToggleItem {
    public final String title;
    public final boolean enabled;

    /**
     * Only the title is checked; the flag is a primitive and cannot be null.
     */
    public VibrateItem(String title, boolean enabled) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.enabled = enabled;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String toString() {
        return "VibrateItem{title=" + this.title + ", enabled=" + this.enabled + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VibrateItem)) {
            return false;
        }
        VibrateItem that = (VibrateItem) o;
        // Two rows are equal only when the titles match by content and the flags match.
        return this.title.equals(that.title)
                && this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // The title's hash is mixed in first and the flag last, as 1231 for true or 1237 for false
        // after another multiplication by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.enabled ? 1231 : 1237;
        return h;
    }
}
