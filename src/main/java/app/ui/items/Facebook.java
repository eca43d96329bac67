/*
 * An immutable title-only settings row whose equality and hash depend only on its non-null title.
 */
package app.ui.items;

public final class Facebook extends SettingsItem.FacebookItem {
    public final String title;

    public Facebook(String title) {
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
        return "Facebook{title=" + this.title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FacebookItem whose getTitle returns an equal string counts as equal, not only an
        // instance of this class.
        if (!(o instanceof SettingsItem.FacebookItem)) {
            return false;
        }
        SettingsItem.FacebookItem that = (SettingsItem.FacebookItem) o;
        return this.title.equals(that.getTitle());
    }

    @Override
    public int hashCode() {
        // Example: title "a" has hash 97, so the result is 1 * 1000003 = 1000003, XOR 97, which
        // gives 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
