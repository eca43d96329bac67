/*
 * An immutable title-only settings row, compared and hashed by its non-null title.
 */
package app.ui.items;

public final class Rate extends SettingsItem.RateItem {
    public final String title;

    /**
     * Null is rejected up front, so the other methods can call methods on title without checks.
     */
    public Rate(String title) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return "Rate{title=" + this.title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any RateItem, not only Rate, and compares the two through getTitle.
        if (!(o instanceof SettingsItem.RateItem)) {
            return false;
        }
        SettingsItem.RateItem that = (SettingsItem.RateItem) o;
        return this.title.equals(that.getTitle());
    }

    @Override
    public int hashCode() {
        // Uses the same single-field hash as the other title-only rows.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
