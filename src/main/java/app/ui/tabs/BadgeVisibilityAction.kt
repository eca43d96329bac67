/*
 * Callable that sets a menu item's badge visibility; the item's action view must be a
 * MenuItemWithBadge.
 */
package app.ui.tabs

import android.view.MenuItem
import co.sylavik.app.ui.views.actionbar.MenuItemWithBadge

internal class BadgeVisibilityAction(private val visible: Boolean) :
    ((MenuItem) -> Unit) {
    override fun invoke(menuItem: MenuItem) {
        (menuItem.actionView as MenuItemWithBadge).setBadgeVisible(visible)
    }
}
