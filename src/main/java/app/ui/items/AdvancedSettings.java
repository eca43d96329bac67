/*
 * Immutable value for the advanced-settings row; its title, required non-null, is the only field
 * and so the only input to equality, hash and text form.
 */
package app.ui.items;

/**
 * The row that opens the advanced settings. The strings are required.
 */
public final class AdvancedSettings extends SettingsItem.TitleRowItem {
    public final String title;

    /**
     * Throwing on null means every instance can be used by equals and hashCode.
     */
    public AdvancedSettings(String title) {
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
        return "AdvancedSettings{title=" + this.title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The class is final, so instanceof matches only this exact type and equality stays
        // symmetric.
        if (!(o instanceof AdvancedSettings)) {
            return false;
        }
        AdvancedSettings that = (AdvancedSettings) o;
        return this.title.equals(that.title);
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
