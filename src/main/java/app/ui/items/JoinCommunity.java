/*
 * An immutable title-only settings row. Two rows are equal when their titles are equal, whichever
 * JoinCommunityItem subclass holds the other one.
 */
package app.ui.items;

public final class JoinCommunity extends SettingsItem.JoinCommunityItem {
    public final String title;

    public JoinCommunity(String title) {
        // Rejecting null here means the title field can be dereferenced freely later.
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
        return "JoinCommunity{title=" + this.title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.JoinCommunityItem)) {
            return false;
        }
        SettingsItem.JoinCommunityItem that = (SettingsItem.JoinCommunityItem) o;
        return this.title.equals(that.getTitle());
    }

    @Override
    public int hashCode() {
        // Starting from 1 and multiplying by 1000003 before the XOR matches the scheme used by the
        // multi-field rows.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
