package app.editorial3;

import java.util.List;

/**
 * One tab of a loaded editorial: its formatted title and the card stacks built for it.
 */
public final class EditorialTabConfigItem {
    public final String title;
    public final List<EditorialCardStack> collections;

    public EditorialTabConfigItem(String title, List<EditorialCardStack> collections) {
        this.title = title;
        this.collections = collections;
    }
}
