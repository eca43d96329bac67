package app.ui.tabs

import co.sylavik.shared.Ln
import co.sylavik.shared.mvp.tabs.domain.model.Tab
import tabs.TabsHost as PendingTabHolder
import app.ui.tabs.SelectionHost as TabsHost
import app.ui.tabs.MainTabsSelectionHost as DefaultTabsHost

/**
 * TabsSelectionManager manages the selected tab, and takes into account
 * valid ranges of tabs as well as pending tabs.
 */
internal class TabsSelectionManager(private val pendingTabs: PendingTabHolder) {

    val strictMode = false

    @JvmField val lock = Any()
    @JvmField var selectedTab: Tab? = null
    @JvmField var availableTabs: List<Tab>? = null
    @JvmField var host: TabsHost? = null

    /**
     * Select a [newTab].
     * If the mentioned [newTab] is valid, it will be selected immediately.
     * If the [newTab] is not valid, the selection will be stored and selected when the tabs will be initialized.
     */
    fun select(newTab: Tab) {
        synchronized(lock) {
            val tabs = availableTabs
            val host = this.host

            // Select now only when a host exists, its screen is restored and the tab is available;
            // otherwise remember the tab as pending.
            if (host != null &&
                (host as DefaultTabsHost).owner.isRestored &&
                tabs != null &&
                tabs.contains(newTab)) {
                val currentHost = this.host
                if (currentHost != null) {
                    val screen = (currentHost as DefaultTabsHost).owner
                    // Recorded first: the presenter echoes the selection back (showSelectedTab), and
                    // the bar tells no listener of a tab it already shows or lacks.
                    if (newTab.isSwitchable) selectedTab = newTab
                    // Updates the tab bar first, then tells the presenter about the selection.
                    screen.binding.bottomNavigationView.setSelected(newTab, false)
                    screen.presenter.selectTab(newTab)
                }
            } else {
                pendingTabs.tab = newTab
            }
        }
    }

    /**
     * Picks the tab to show after a tab list update: an available pending tab first, then the
     * current selection, then home, then the first tab.
     */
    private fun resolveTab(
        tabs: List<Tab>
    ): Tab? {
        val tab = selectedTab
        val pendingTab = pendingTabs.tab
        if (pendingTab != null) {
            if (tabs.contains(pendingTab)) {
                // The pending tab is consumed once it has been resolved
                val consumedTab = pendingTabs.tab
                if (consumedTab != null) {
                    pendingTabs.tab = null
                }
                return consumedTab
            } else {
                // A pending tab that is not available is only logged and stays pending for a later
                // update.
                val message = "tab=${pendingTab.name} was PENDING but it wasn't available in tabs update."
                if (strictMode) {
                    Ln.wtf(TAG, message)
                } else {
                    Ln.w(TAG, message)
                }
            }
        }
        val wasAbsent = tab == null
        val tabMissing = tab != null && !tabs.contains(tab)
        return when {
            wasAbsent || tabMissing -> {
                // An empty tab list throws here.
                if (tabs.contains(Tab.HOME)) Tab.HOME else tabs[0]
            }
            else -> tab!!
        }
    }

    companion object {
        private const val TAG = "TabsSelectionManager"

        /**
         * Gives callers that hold a manager access to the private resolveTab.
         */
        @JvmStatic
        fun resolveTab(manager: TabsSelectionManager, tabs: List<Tab>) = manager.resolveTab(tabs)
    }
}
