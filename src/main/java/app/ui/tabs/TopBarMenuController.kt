/*
 * Runs the main screen's top bar. It adds one extra button per type to a menu, keeps the fixed
 * profile, create-ritual, sphere and triforce items, and attaches a streak counter to the toolbar.
 * Item visibility follows feature flags, premium and purchase state, onboarding and the selected
 * tab. Visibility is computed when an update method is called and is not observed afterwards.
 * Callers must call these methods again after any of those inputs change, and only after
 * setMenuItems has stored the items.
 */
package app.ui.tabs

import android.app.Application
import android.content.Intent
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.language.OnboardingState
import app.storage.UserStorage
import app.streak.StreakCounterInitializer
import app.ui.streak.StreakCounterView
import app.callbacks3.CallbackAdapter as TopBarButtonHandler
import actions.ActionDispatcher as IndexedAction
import co.sylavik.app.R
import co.sylavik.app.ui.screen.streak.StreakOverviewActivity
import co.sylavik.app.ui.views.ViewUtils
import co.sylavik.shared.billing.PurchaseManager
import co.sylavik.shared.config.Feature
import co.sylavik.shared.data.TopBarConfig
import co.sylavik.shared.mvp.tabs.domain.model.Tab

internal class TopBarMenuController(
    private val userStorage: UserStorage,
    private val feature: Feature,
    private val purchaseManager: PurchaseManager,
    private val tabsSelectionManager: TabsSelectionManager,
    private val onboardingState: OnboardingState,
    @JvmField val streakPresenter: StreakCounterInitializer,
    private val context: Application
) {

    private var profileItem: ProfileMenuItemStyler? = null
    private var createRitualItem: MenuItemHolder? = null
    @JvmField var triforceItem: MenuItemHolder? = null
    private var sphereItem: MenuItemHolder? = null
    // The items addButton added; TopNavigationPresenter finds an extra button among them by id.
    @JvmField val menuItems = ArrayList<MenuItem>()
    // The extra buttons and their visibility by type, as TopNavigationPresenter.setButtons hands them in.
    @JvmField val extraItems = ArrayList<TopBarConfig.ButtonConfig>()
    @JvmField val buttonsByType = LinkedHashMap<TopBarConfig.ButtonType, Boolean>()
    /**
     * When true, the profile and create-ritual items stay hidden whatever their flags say; the
     * sphere item ignores it.
     */
    private var suppressed = false
    interface TopBarCallback
    /**
     * Reuses the item if the menu already has it, so repeat calls for one type never duplicate it.
     */
    internal fun addButton(
        menu: Menu,
        buttonConfig: TopBarConfig.ButtonConfig,
        buttonColor: Int,
        icon: Int,
        topBarCallback: TopBarButtonHandler
    ) {
        val buttonType = buttonConfig.buttonType
        // Each button type gets its own menu item id
        val itemId = 1000 + buttonType.ordinal
        var menuItem = menu.findItem(itemId)
        if (menuItem == null) {
            // New items take order 1, are always shown as actions and are recorded in menuItems.
            menuItem = menu.add(Menu.NONE, itemId, 1, buttonConfig.title)
            menuItem.setIcon(
                ViewUtils.tintDrawable(
                    androidx.core.content.ContextCompat.getDrawable(context, icon),
                    buttonColor
                )
            )
            menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menuItem.setOnMenuItemClickListener(ButtonClickListener(topBarCallback, buttonConfig))
            menuItems.add(menuItem)
        } else {
            // A reused item is shown again and only its tint changes. Its icon, title and click
            // listener stay as first set, and it is not added to menuItems again.
            menuItem.setVisible(true)
            val tint = ColorStateList.valueOf(buttonColor)
            if (menuItem is n4.b_2) {
                (menuItem as n4.b_2).setIconTintList(tint)
            } else {
                t4.n_2.i(menuItem, tint)
            }
        }
    }

    /** The main screen's fixed items (MainActivity's menu), shown as their flags and the selected tab say. */
    fun setMenuItems(profile: MenuItem, createRitual: MenuItem, sphere: MenuItem, triforce: MenuItem, tint: Int) {
        profileItem = ProfileMenuItemStyler(context, profile, tint)
        createRitualItem = MenuItemHolder(createRitual, tint)
        sphereItem = MenuItemHolder(sphere, tint)
        triforceItem = MenuItemHolder(triforce, tint)
        // Runs at once so the new items start with the right visibility rather than their menu
        // defaults.
        updateProfileIcon()
        updateCreateRitual()
        updateSphereIcon()
    }

    fun addStreakCounter(toolbar: Toolbar) {
        // With streaks disabled, nothing is added or dispatched, and an existing counter keeps its
        // current visibility.
        if (feature.evaluateFlag("streak_disabled")) {
            return
        }
        // The tag lookup means only the first call adds a counter; later calls just make it
        // visible again.
        val streakCounterView: StreakCounterView? = toolbar.findViewWithTag(STREAK_COUNTER_TAG)
        if (streakCounterView == null) {
            val intent = Intent(context, StreakOverviewActivity::class.java)
            // The context is an Application, and starting an activity from a non-activity context
            // needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val counterView = StreakCounterView(context)
            counterView.setMviHost(streakPresenter)
            counterView.setOpenStreakCalendar { counterView.context.startActivity(intent) }
            counterView.setTag(STREAK_COUNTER_TAG)
            toolbar.addView(counterView, Toolbar.LayoutParams(Gravity.NO_GRAVITY))
        } else {
            streakCounterView.visibility = View.VISIBLE
        }
        // Dispatched on every call that passes the flag check, whether the counter was created or
        // reused.
        streakPresenter.dispatchAction(IndexedAction(streakPresenter, 18))
    }

    fun updateProfileIcon() {
        val showProfileIcon = feature.evaluateFlag("show_profile_icon")
        profileItem?.apply {
            menuItem.isVisible = showProfileIcon && !suppressed
            // The badge shows only while onboarding is incomplete and its own flag is on.
            val showBadge = !onboardingState.isComplete() && feature.evaluateFlag("show_profile_icon_badge")
            val menuBadge = menuItem.actionView?.findViewById<View>(R.id.menuBadge)
            menuBadge?.visibility = if (showBadge) View.VISIBLE else View.GONE
        }
    }

    internal fun updateCreateRitual() {
        // Any other tab, including a null selection, hides the item. The tab is read at call time,
        // so this must be rerun after the selection changes.
        if (tabsSelectionManager.selectedTab != Tab.HOME) {
            createRitualItem?.setVisible(false)
            return
        }
        createRitualItem?.apply {
            setVisible(feature.evaluateFlag("create_ritual") && !suppressed)
        }
    }

    internal fun updateSphereIcon() {
        // With sphere_features off, the item is hidden regardless of premium or purchase state.
        if (!feature.evaluateFlag("sphere_features")) {
            sphereItem?.setVisible(false)
            return
        }
        val isPremium = userStorage.isPremium
        // Premium is checked first, so a premium user gets the filled icon even when
        // isSphereEnabled is true. A non-premium user with isSphereEnabled gets the incomplete
        // icon. Both need sphere_icon; otherwise the item is hidden.
        when {
            isPremium && feature.evaluateFlag("sphere_icon") -> {
                sphereItem?.setVisible(true)
                sphereItem?.apply {
                    // mutate() gives this item its own drawable state, so later changes do not
                    // reach other drawables from the same resource.
                    val drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_sphere_filled).mutate()
                    m4.a_2.b_2.g(drawable, this.tint)
                    menuItem.icon = drawable
                }
            }
            purchaseManager.isSphereEnabled && feature.evaluateFlag("sphere_icon") -> {
                sphereItem?.setVisible(true)
                sphereItem?.apply {
                    val drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_triforce_incomplete).mutate()
                    m4.a_2.b_2.g(drawable, this.tint)
                    menuItem.icon = drawable
                }
            }
            else -> {
                sphereItem?.setVisible(false)
            }
        }
    }

    internal companion object {
        /**
         * Marks the counter view so addStreakCounter can find one it already added.
         */
        private const val STREAK_COUNTER_TAG = "streakCounterTag"
    }
}
