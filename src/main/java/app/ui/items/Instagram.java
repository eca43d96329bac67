/*
 * An immutable settings row that carries just a required title, and it is compared and hashed by
 * that title alone.
 */
package app.ui.items;

public final class Instagram extends SettingsItem.InstagramItem {
    public final String title;

    public Instagram(String title) {
        // A null title fails here, so getTitle, equals and hashCode never encounter null.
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
        return "Instagram{title=" + this.title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.InstagramItem)) {
            return false;
        }
        SettingsItem.InstagramItem that = (SettingsItem.InstagramItem) o;
        return this.title.equals(that.getTitle());
    }

    @Override
    public int hashCode() {
        // The hash is 1000003 XOR the title's hash; for title "a" (hash 97) that is 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
