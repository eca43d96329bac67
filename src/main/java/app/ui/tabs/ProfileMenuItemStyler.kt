/*
 * Styles a profile menu item once, at construction: the action view's icon gets the profile
 * drawable tinted with the given color, and its badge background is tinted pink.
 */
package app.ui.tabs

import android.view.MenuItem
import android.content.Context
import android.view.View
import android.widget.ImageView
import co.sylavik.app.R
import co.sylavik.app.ui.views.ViewUtils

internal class ProfileMenuItemStyler(context: Context, val menuItem: MenuItem, iconColor: Int) {

    init {
        // Every lookup is null-safe, so an item without an action view or these child views is
        // left unchanged.
        val menuIcon = menuItem.actionView?.findViewById<ImageView>(R.id.menuIcon)
        val profileIcon = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_profile)
        menuIcon?.setImageDrawable(ViewUtils.tintDrawable(profileIcon, iconColor))

        val menuBadge = menuItem.actionView?.findViewById<View>(R.id.menuBadge)
        menuBadge?.background?.setTint(androidx.core.content.ContextCompat.getColor(context, R.color.pink_bright))
    }
}
