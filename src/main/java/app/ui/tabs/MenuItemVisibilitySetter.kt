package app.ui.tabs

import android.view.MenuItem

/** Shows or hides a top bar menu item. */
class MenuItemVisibilitySetter(private val visible: Boolean) : ((MenuItem) -> Unit) {
    override fun invoke(menuItem: MenuItem) {
        menuItem.isVisible = visible
    }
}
