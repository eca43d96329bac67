/*
 * Works out which views around the current tutorial target should be faded, and reapplies a
 * partial alpha to them after list data changes. It reads the target from
 * TutorialTargetViewProvider.lastDetail, and the home layout, toolbar and today list from the
 * MainActivity tab hierarchy through lazy lookups. collectOpacityTargets builds the set and also
 * stores it in fadeAnimatedViews. fadeTask rebuilds that set on each data refresh so newly bound
 * item views get the current alpha.
 */
package co.sylavik.app.ui.tutorialstep.home

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ancestors
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import tutorial.home.callbacks.RefreshOnChangeObserver
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.main.MainActivity
import co.sylavik.shared.util.RuntimeAssert
import app.ui.tabs.MainTabsFragment
import app.ui.today.TodayFragment

/**
 * Change the opacity of siblings views of the current tutorial step target view
 */
class TutorialViewOpacityModifier(
    private val tutorialTargetViewProvider: TutorialTargetViewProvider,
    private val activity: BaseActivity
) {
    /**
     * Resolved on first use, normally the first collectOpacityTargets call; the cast holds only on
     * MainActivity, which init asserts.
     */
    private val homeScreenBinding: kotlin.Lazy<MainTabsFragment> = lazy { (activity as MainActivity).tabNavigator.tabs }
    var isOpacityLocked: Boolean = false
    val todayFragment: kotlin.Lazy<TodayFragment> = lazy { homeScreenBinding.value.homeFragment }
    var fadeAnimator: AnimatorSet? = null
    var alpha: Float = 1f

    /**
     * Only an in-between alpha, such as 0.5, is reapplied; at exactly 0 or 1 nothing is touched.
     */
    internal val fadeTask = object : RefreshOnChangeObserver(150) {
        override fun onDataRefreshed() {
            if (alpha > 0.0f && alpha < 1.0f) {
                collectOpacityTargets().forEach { it.alpha = alpha }
            }
        }
    }

    /**
     * Replaced with the full result of every non-empty collectOpacityTargets call.
     */
    var fadeAnimatedViews = HashSet<View>()

    init {
        RuntimeAssert.assertTrue(activity is MainActivity, "TutorialViewOpacityModifier must be attached to Fragment on MainActivity")

    }

    /**
     * Returns an empty set when no target has been found yet; otherwise it unites root siblings,
     * other item views in the target's list, today items not containing the target, the toolbar
     * and the top image.
     */
    fun collectOpacityTargets(): Set<View> {
        val todayRecyclerView = todayFragment.value.getRecyclerView()
        val homeRoot: ViewGroup = homeScreenBinding.value.rootLayout

        val targetToLeave = tutorialTargetViewProvider.lastDetail
        val newHighlightedViews: Set<View> = if (targetToLeave != null) {
            // 1: children of the root layout that do not contain the target view
            val ancestors = targetToLeave.view.ancestors.toHashSet()
            // These are the direct children of homeRoot that neither are nor contain the target.
            val siblingsToOmit: HashSet<View> = homeRoot.children.filter { child -> child != targetToLeave.view && ancestors.firstOrNull { it == child } == null }.toHashSet()

            // The bare !! throws if the today list is null and smart-casts it to non-null for the
            // steps below.
            todayRecyclerView!!

            // 2: item views of the target's recycler view that are not the tutorial step card itself
            val siblingsPages: HashSet<View> = hashSetOf<View>().apply {
                // A card nested in a stacked row has the inner list as parent; otherwise this
                // falls back to the today list.
                val cardsRecycler = targetToLeave.view.parent as? RecyclerView ?: todayRecyclerView
                cardsRecycler.let {
                    it.layoutManager?.let { manager ->
                        (0 until manager.itemCount).forEach { position ->
                            it.findViewHolderForAdapterPosition(position)?.itemView?.let { itemView ->
                                if (targetToLeave.view != itemView) {
                                    add(itemView)
                                }
                            }
                        }
                    }

                }
            }

            // 3: children of the cards recycler view that do not contain the tutorial card
            val homeCardsSiblings = hashSetOf<View>().apply {
                // Runs only for a nested target; the today row that contains it is excluded
                // because it is an ancestor of the target.
                if (targetToLeave.view.parent != todayRecyclerView) {
                    todayRecyclerView.layoutManager?.let {
                        (0 until it.itemCount).forEach { position ->
                            todayRecyclerView.findViewHolderForAdapterPosition(position)
                                ?.itemView?.let { itemView ->
                                    if ((targetToLeave.view.ancestors.none { parent -> parent == itemView })
                                    ) {
                                        add(itemView)
                                    }
                                }
                        }
                    }
                }
            }
            val siblingsOfTarget = siblingsToOmit + siblingsPages + homeCardsSiblings

            // 4: toolbar and top image header
            val tabNavigationBar = homeScreenBinding.value.getTutorialController().binding.toolbar

            (siblingsOfTarget + tabNavigationBar + todayFragment.value.binding!!.topImageRecyclerViewWrapper.topImage)
                    .toHashSet().also {
                        fadeAnimatedViews = it
                    }
        } else {
            // With no target there is nothing to fade, and fadeAnimatedViews keeps its previous
            // contents.
            emptySet()
        }

        return newHighlightedViews
    }
}
