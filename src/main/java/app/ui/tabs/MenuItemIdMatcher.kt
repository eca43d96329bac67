package app.ui.tabs

import android.view.MenuItem

/** Matches the top bar's menu item with the given id. */
class MenuItemIdMatcher(private val itemId: Int) : ((MenuItem) -> Boolean) {
    override fun invoke(menuItem: MenuItem): Boolean = menuItem.itemId == itemId
}
