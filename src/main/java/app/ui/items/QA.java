/*
 * A settings row whose title is fixed to a constant, so every instance equals every other and all
 * share one hash.
 */
package app.ui.items;

public final class QA extends SettingsItem.QAItem {
    public final String title;

    public QA() {
        this.title = "QA Settings";
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        return "QA{title=" + this.title + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.QAItem)) {
            return false;
        }
        SettingsItem.QAItem that = (SettingsItem.QAItem) o;
        // A QAItem from another subclass is equal only if its getTitle returns the same constant
        // text.
        return this.title.equals(that.getTitle());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        return h;
    }
}
