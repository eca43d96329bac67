/*
 * Finds the on-screen view that the current tutorial step points at inside a feed RecyclerView and
 * tells registered listeners when it changes. startTracking stores the list and step, registers
 * refreshTask on the adapter, and runs a first lookup. Each lookup turns the step target into a
 * predicate, finds the adapter position with findItemPosition, and resolves the bound item view.
 * For stacked cards, it can go one level deeper into a nested RecyclerView. Results are cached in
 * lastDetail, so listeners hear only about a new view or position.
 */
package co.sylavik.app.ui.tutorialstep.home

import today.TodayAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import tutorial.home.callbacks.HasFlagItemPredicate
import tutorial.home.callbacks.HasMatchingCardPredicate
import tutorial.home.callbacks.IsBaseItemPredicate
import tutorial.home.callbacks.ItemIdPredicate
import tutorial.home.callbacks.ItemKindPredicate
import tutorial.home.callbacks.RefreshOnChangeObserver
import co.sylavik.shared.Ln
import co.sylavik.shared.util.RuntimeAssert
import tutorialsteps.BaseTutorialStep
import feed2.FeedItem
import feed2.TodayEditorialStackedCardButtonsItem
import app.today3.EditorialStackedCardButtonsCollectionViewHolder
import tutorialmodel.TutorialTargetElement as CardTargetElement

/**
 * Find the target view for the current tutorial step and notify listeners
 *
 */
class TutorialTargetViewProvider {
    var recyclerView: RecyclerView? = null
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    var step: BaseTutorialStep? = null
    /**
     * Last detail sent to listeners, used to suppress repeat notifications; it is left unchanged
     * when a lookup fails, so it can point at a stale view.
     */
    var lastDetail: TargetViewDetail? = null
    /**
     * Registered as an adapter data observer in startTracking; each refresh reruns the lookup, and
     * it does nothing until both recyclerView and step are set.
     */
    internal val refreshTask = object: RefreshOnChangeObserver(100) {
        override fun onDataRefreshed() {
            recyclerView?.let {
                step?.let {step ->
                    updateTargetView(it, step)
                }
            }
        }
    }
    val listeners = mutableListOf<TargetViewListener>()

    fun updateTargetView(view: RecyclerView, step: BaseTutorialStep) {
        // Any target outside these five maps to 0, which falls into the logging branch below and
        // yields no position.
        val targetType = when (step.target) {
            CardTargetElement.CURRENT_RITUAL -> 1
            CardTargetElement.EDITORIAL_NUMBERED_CARD -> 2
            CardTargetElement.PLEDGE -> 3
            CardTargetElement.LETTER -> 4
            CardTargetElement.STACKED_CARD -> 5
            else -> 0
        }
        val cardFilterId = step.id
        // For EDITORIAL_NUMBERED_CARD this is parsed as an item id; for STACKED_CARD it is matched against
        // editorial card ids.
        val startTime = step.targetId

        val position = when (targetType) {
            1 -> findItemPosition(view, IsBaseItemPredicate)
            // A null or non-numeric targetId such as "abc" becomes 0 here, so the predicate is
            // built with id 0.
            2 -> findItemPosition(view, ItemIdPredicate(startTime?.toIntOrNull() ?: 0))
            3 -> findItemPosition(view, ItemKindPredicate)
            4 -> findItemPosition(view, HasFlagItemPredicate)
            5 -> findItemPosition(view, HasMatchingCardPredicate(step))
            else -> {
                Ln.wtf("TutorialTargetViewProvider", "Tutorial Step with id %s is not implemented for Android: %s", cardFilterId, step.target)
                RecyclerView.NO_POSITION
            }
        }
        // A missing item returns early, so listeners are not notified and lastDetail keeps its
        // previous value.
        if (position == RecyclerView.NO_POSITION) {
            Ln.e("TutorialTargetViewProvider", "Step $cardFilterId with Target ${step.target} cannot be located in the screen")
            return
        }

        val targetView : View? = when (targetType) {
            1, 2, 3, 4 -> {
                view.findViewHolderForAdapterPosition(position)?.itemView
            }
            5 -> {
                // Without a targetId the whole stacked-card row is the target; with one, only the
                // matching inner card is.
                if(startTime.isNullOrEmpty()) {
                    view.findViewHolderForAdapterPosition(position)?.itemView
                } else {
                    findEditorialCardView(view, position, startTime)
                }
            }
            else -> null
        }

        // A position whose view holder is not currently bound gives a null view, and the update is
        // skipped.
        targetView?.let { _ ->
            // avoid notifying listeners if not necessary
            if (lastDetail?.view == targetView && lastDetail?.position == position) return@updateTargetView

            val detail = TargetViewDetail(targetView, position)
            lastDetail = detail
            listeners.forEach {
                it.onTargetViewChanged(detail)
            }
        }
    }



    /**
     * Resolves one card inside a stacked-card row by matching cardId against startTime, then
     * finding that index in the first RecyclerView child of the row. For example, card ids a, b
     * and c with startTime "b" give index 1. It returns null if the id is absent, the row is not a
     * ViewGroup, there is no nested list, or that card is not bound.
     */
    private fun findEditorialCardView(view: RecyclerView, position: Int, startTime: String): View? {
        val holder = view.findViewHolderForAdapterPosition(position)
                as EditorialStackedCardButtonsCollectionViewHolder?
                ?: return null
        val itemView = holder.itemView
        val editorialItem = (holder.item as TodayEditorialStackedCardButtonsItem)
        val editorialCardIndex = editorialItem.buttons.cards
                .indexOfFirst { it.cardId == startTime }

        if(editorialCardIndex == -1) return null
        if(itemView !is ViewGroup) return null

        val collectionRecyclerView = itemView.children
                .filterIsInstance<RecyclerView>()
                .firstOrNull() ?: return null

        // Returns null when the card at that adapter position has no bound view.
        return collectionRecyclerView.findViewHolderForAdapterPosition(editorialCardIndex)?.itemView
    }

    fun startTracking(recyclerView: RecyclerView, step: BaseTutorialStep) {
        // Fields are set before the observer is registered, so a callback always finds both; the
        // final call gives an immediate result without waiting for a data change.
        RuntimeAssert.assertNonNull(recyclerView.adapter, "Cannot find tutorial view if adapter is null")

        this.recyclerView = recyclerView
        this.step = step

        adapter = recyclerView.adapter
        adapter?.registerAdapterDataObserver(refreshTask)

        updateTargetView(recyclerView, step)
    }

    data class TargetViewDetail(val view: View, val position: Int)

    interface TargetViewListener {
        fun onTargetViewChanged(detail: TargetViewDetail)
    }

    companion object {
        /**
         * Scans every item and overwrites position on each match, so it returns the last matching
         * index; for example, matches at 2 and 5 give 5. It returns NO_POSITION when the adapter
         * is not a TodayAdapter, is empty, or nothing matches.
         */
        fun findItemPosition(view: RecyclerView, predicate: (FeedItem) -> Boolean): Int {
            var position = RecyclerView.NO_POSITION
            val adapter: TodayAdapter? = view.adapter as? TodayAdapter

            if (adapter != null) {
                for (i in 0 until adapter.itemCount) {
                    val item = adapter.getItemAt(i)
                    if (item != null && predicate(item)) {
                        position = i
                    }
                }
            }
            return position
        }
    }
}
