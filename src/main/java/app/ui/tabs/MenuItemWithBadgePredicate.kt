/*
 * Predicate true only for a menu item with the given id whose action view is a MenuItemWithBadge.
 */
package app.ui.tabs

import android.view.MenuItem
import co.sylavik.app.ui.views.actionbar.MenuItemWithBadge

internal class MenuItemWithBadgePredicate(private val itemId: Int) :
    ((MenuItem) -> Boolean) {
    override fun invoke(menuItem: MenuItem): Boolean {
        return menuItem.itemId == itemId && menuItem.actionView is MenuItemWithBadge
    }
}
