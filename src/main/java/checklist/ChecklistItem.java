package checklist;

/**
 * One row of a checklist screen, checked or unchecked through ChecklistView.
 */
public interface ChecklistItem {
}
