/*
 * Immutable value for the row that links to the video channel; its title, required non-null, alone
 * decides equality, hash and text form.
 */
package app.ui.items;

/**
 * The row that opens the app's YouTube channel. The strings are required.
 */
public final class YouTubeItem extends SettingsItem.TitleItem {
    public final String title;

    /**
     * The null check lets equals and hashCode dereference the title freely.
     */
    public YouTubeItem(String title) {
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
        return "YouTubeItem{title=" + this.title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof YouTubeItem)) {
            return false;
        }
        YouTubeItem that = (YouTubeItem) o;
        return this.title.equals(that.title);
    }

    @Override
    public int hashCode() {
        // The same 1000003 multiply-and-XOR step as the other rows, applied once for the only
        // field.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
