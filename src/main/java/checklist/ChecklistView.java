package checklist;

import presenter.ScreenNamed;

/**
 * A screen showing checklist items; the presenter marks an item checked or unchecked.
 */
public interface ChecklistView extends ScreenNamed {
    void setItemChecked(ChecklistItem item, boolean checked);
}
