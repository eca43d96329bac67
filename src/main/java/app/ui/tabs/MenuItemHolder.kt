package app.ui.tabs

import android.view.MenuItem

/**
 * A top bar menu item with the tint its icon is drawn in (TopBarMenuController's create-ritual,
 * triforce and sphere items).
 */
class MenuItemHolder(val menuItem: MenuItem, val tint: Int) {

    fun setVisible(visible: Boolean) {
        menuItem.isVisible = visible
    }
}
