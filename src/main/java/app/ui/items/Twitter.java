/*
 * An immutable settings row wrapping one non-null title, which is its only value for equality and
 * hashing.
 */
package app.ui.items;

public final class Twitter extends SettingsItem.TitleTextItem {
    public final String title;

    public Twitter(final String title) {
        super();
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(final Object another) {
        if (another == this) {
            return true;
        }
        // Any two instances with equal titles are equal.
        if (another instanceof SettingsItem.TitleTextItem) {
            final SettingsItem.TitleTextItem titleTextItem = (SettingsItem.TitleTextItem) another;
            return this.title.equals(((Twitter) titleTextItem).title);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, title "a" (hash 0x61) gives 0x61 ^ 0xF4243 = 0xF4222. Equal titles give
        // equal hashes, matching equals.
        return this.title.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return "Twitter{title=" + this.title + "}";
    }
}
