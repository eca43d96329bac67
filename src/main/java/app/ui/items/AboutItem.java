/*
 * Immutable value for the about row; its title, checked non-null at construction, is the only
 * input to equality, hash and text form.
 */
package app.ui.items;

/**
 * The about row; clicking it opens the about dialog. The strings are required.
 */
public final class AboutItem extends SettingsItem.TitleOnlyItem {
    public final String title;

    /**
     * Rejecting null here lets equals and hashCode use the title without checks.
     */
    public AboutItem(String title) {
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
        return "AboutItem{title=" + this.title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AboutItem)) {
            return false;
        }
        AboutItem that = (AboutItem) o;
        return this.title.equals(that.title);
    }

    @Override
    public int hashCode() {
        // Start at 1, multiply by 1000003 and XOR in the title's hash: a title of "A", whose hash
        // is 65, gives 999938.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
