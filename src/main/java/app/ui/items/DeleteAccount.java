/*
 * An immutable settings row that holds a title and a header, and neither may be null. Equality and
 * hashing follow value semantics over those two strings. equals accepts any DeleteAccountItem
 * whose getters return equal values, not only this class.
 */
package app.ui.items;

public final class DeleteAccount extends SettingsItem.DeleteAccountItem {
    public final String title;
    public final String header;

    /**
     * The checks run in parameter order, so when both arguments are null the exception names
     * title.
     */
    public DeleteAccount(String title, String header) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (header == null) {
            throw new NullPointerException("Null header");
        }
        this.header = header;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getHeader() {
        return this.header;
    }

    @Override
    public String toString() {
        return "DeleteAccount{title=" + this.title + ", header=" + this.header + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingsItem.DeleteAccountItem)) {
            return false;
        }
        SettingsItem.DeleteAccountItem that = (SettingsItem.DeleteAccountItem) o;
        return this.title.equals(that.getTitle())
                && this.header.equals(that.getHeader());
    }

    @Override
    public int hashCode() {
        // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash;
        // int overflow simply wraps around.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.header.hashCode();
        return h;
    }
}
