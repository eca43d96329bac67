package app.ui.tabs;

/**
 * The screen TabsSelectionManager selects tabs on; it is set while the main tabs are subscribed
 * and cleared when they unsubscribe.
 */
public interface SelectionHost {
}
