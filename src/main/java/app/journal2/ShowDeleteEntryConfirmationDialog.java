/*
 * Side-effect value requesting a delete-entry confirmation dialog with a title and a description.
 * The constructor rejects null for either one with NullPointerException.
 */
package app.journal2;

public final class ShowDeleteEntryConfirmationDialog extends JournalEditorSideEffect.JournalDialogAction {
    public final String title;
    public final String description;

    public ShowDeleteEntryConfirmationDialog(
            String title, String description) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any JournalDialogAction with the same title and description is equal, even another
        // subclass, because both values are read through its getters.
        if (o instanceof JournalEditorSideEffect.JournalDialogAction) {
            JournalEditorSideEffect.JournalDialogAction that = (JournalEditorSideEffect.JournalDialogAction) o;
            return (this.title.equals(that.getTitle()))
                    && (this.description.equals(that.getDescription()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Title and description are mixed in that order by multiply-and-XOR steps, so swapping the
        // two strings changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "ShowDeleteEntryConfirmationDialog{"
                + "title=" + title + ", "
                + "description=" + description
                + "}";
    }
}
