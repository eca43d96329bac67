/*
 * Manages the content screen's action-bar menu: a completion item whose action view is a glowing
 * icon, and a share item. All state sits in one immutable Config that is replaced, never mutated.
 * updateConfig turns a config change into either toggling the fragment's options menu or
 * invalidating it, so the create and prepare callbacks run again. createMenu stores the glow view
 * that stopGlowAnimation and prepareMenu rely on.
 */
package app.skilllevel.content

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import assertions.AssertionMessageSupplier
import app.callback.CallbackDispatcher
import co.sylavik.app.R
import co.sylavik.app.ui.views.ActionBarIconGlow
import co.sylavik.shared.Ln
import co.sylavik.shared.config.Feature
import co.sylavik.shared.util.RuntimeAssert
import androidx.core.content.ContextCompat

class ContentOptionsMenu(useIconsWithShadow: Boolean) {
    var iconGlow: ActionBarIconGlow? = null
    @JvmField var config: Config
    /**
     * Starts the glow only when there is no animator, or it is neither started nor running, and
     * the item is not marked complete. It asserts that createMenu has already stored a glow view.
     */
    fun stopGlowAnimation() {
        RuntimeAssert.assertNonNull(iconGlow, AssertionMessageSupplier(1))
        val it: ActionBarIconGlow? = iconGlow
        if (it != null) {
            if ((it.glowAnimator == null || !it.glowAnimator.isStarted && !it.glowAnimator.isRunning) && !this.config.markCompleteDone) {
                it.startGlow()
            }
        }
    }

    /**
     * Clears and re-inflates the menu on each call. Every call creates a new glow view, replacing
     * the stored one, and wires onDone to its callback. A disabled config only logs a warning; the
     * menu is still built.
     */
    fun createMenu(context: Context, menu: Menu, inflater: MenuInflater, onDone: () -> Unit) {
        Ln.ifFalse(config.enabled).w("ContentOptionsMenu", "create called for disabled config")
        menu.clear()
        inflater.inflate(R.menu.skill_level_content, menu)
        val menuItem: MenuItem = menu.findItem(R.id.action_complete)
        val glow: ActionBarIconGlow = ActionBarIconGlow(context)
        val iconRes: Int = if (config.useIconsWithShadow) R.drawable.ic_mark_as_read_white_with_shadow else R.drawable.ic_done
        glow.setImageResource(iconRes)
        glow.setCallBack(CallbackDispatcher(onDone, 1))
        menuItem.actionView = glow
        iconGlow = glow
    }

    fun prepareMenu(context: Context, menu: Menu, feature: Feature) {
        Ln.ifFalse(config.enabled).w("ContentOptionsMenu", "prepare called for disabled config")
        // Share visibility is re-read from the feature flag on every prepare. This overwrites
        // whatever showShareButton updateConfig supplied.
        val evaluateFlag: Boolean = feature.evaluateFlag("share_from_journeys_enabled")
        val config3: Config = config.copy(showShareButton = evaluateFlag)
        config = config3
        val completeItemView: MenuItem? = menu.findItem(R.id.action_complete)
        val actionView: View? = completeItemView?.actionView
        val glow: ActionBarIconGlow? = actionView as? ActionBarIconGlow
        if (glow != null) {
            // A completed item is tinted with the sycamore colour using SRC_IN. Otherwise the
            // filter is cleared so a reused view drops an earlier tint.
            if (config.markCompleteDone) {
                val porterDuffColorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.sycamore), PorterDuff.Mode.SRC_IN)
                glow.setColorFilter(porterDuffColorFilter)
            } else {
                glow.setColorFilter(null as ColorFilter?)
            }
        } else {
            RuntimeAssert.crashInDebug("itemCompleteView was expected not to be null at this point")
        }
        // Assumes the share item exists in the inflated menu; a null result would throw on
        // setIcon.
        val item = menu.findItem(R.id.action_share)
        val iconRes2 = if (config.useIconsWithShadow)
            R.drawable.ic_share_white_with_shadow
        else
            R.drawable.ic_share_white
        item.setIcon(iconRes2)
        item.setVisible(config.showShareButton)
    }

    /**
     * Equal configs, compared by data-class equality over all four fields, change nothing. For
     * example, enabled false→true calls setHasOptionsMenu(true), while the same enabled value with
     * a changed markCompleteDone invalidates the menu so prepareMenu reapplies the tint.
     * requireActivity throws if the fragment is detached.
     */
    fun updateConfig(fragment: Fragment, newConfig: Config) {
        val it: Config = this.config
        if (it != newConfig) {
            val oldState: Boolean = it.enabled
            val newState: Boolean = newConfig.enabled
            val stateChanged: Boolean = oldState != newState
            this.config = newConfig
            if (stateChanged) {
                fragment.setHasOptionsMenu(newState)
            } else {
                fragment.requireActivity().invalidateOptionsMenu()
            }
        }
    }

    data class Config(@JvmField val enabled: Boolean, @JvmField val useIconsWithShadow: Boolean, @JvmField val markCompleteDone: Boolean, @JvmField val showShareButton: Boolean)

    init {
        /**
         * Starts disabled with completion and share off; only the icon-shadow choice comes from
         * the constructor.
         */
        this.config = Config(false, useIconsWithShadow, false, false)
    }
}
