/*
 * Lists the three actions a ritual's menu can raise.
 */
package dayitem;

public enum RitualMenuAction {
    EDIT_RITUAL,
    REORDER_HABITS,
    DELETE_RITUAL
}
