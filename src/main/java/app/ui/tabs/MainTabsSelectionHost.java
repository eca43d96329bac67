package app.ui.tabs;

/**
 * The main screen's bottom tabs as TabsSelectionManager's host: the selection goes to the owner's
 * tab bar and presenter once the owner is restored.
 */
public final class MainTabsSelectionHost implements SelectionHost {
    public final MainTabsPresenter owner;

    public MainTabsSelectionHost(MainTabsPresenter owner) {
        this.owner = owner;
    }
}
