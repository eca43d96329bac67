package tabs;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

/**
 * Holds the tab asked for before the tab bar could show it. TabsSelectionManager selects it once
 * a tab list containing it arrives, and then clears it.
 */
public final class TabsHost {
    public Tab tab;
}
