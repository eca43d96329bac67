/*
 * Shows a flat card feed item inside a ComposeView that serves as the recycled item view. bind
 * casts the item to FlatCardItem and lets the base class bind it. It then sets composable content
 * built from SectionComposeLambda, which reads keywordResolver and state from this holder.
 * updateState replaces the state value with a Changed state that carries the given number.
 */
package app.today3

import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2

import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder

import feed2.FeedItem
import feed2.FlatCardItem
import flatcard.FlatCardState
import app.today2.TodayViewBase

import androidx.compose.runtime.MutableState

import text.TextFormatter

class ComposeSectionViewHolder(
    parent: ViewGroup,
    keywordResolver: TextFormatter,
    today3Presenter: TodayViewBase
) : BaseViewHolder<FeedItem>(ComposeView(parent.context), today3Presenter) {

    val keywordResolver: TextFormatter
    /**
     * The state is typed as a Compose MutableState and built from FlatCardState.Initial.
     * SectionContentLambda reads it each time its body runs, so a value set through updateState is
     * what FlatCard gets next.
     */
    val state: MutableState<FlatCardState>

    init {
        this.keywordResolver = keywordResolver
        this.state = l2.c_2.J(FlatCardState.Initial)
        (itemView as ComposeView).setViewCompositionStrategy(g3_2.a_2.a)
    }

    override fun bind(feedItem: FeedItem) {
        // Precondition: the adapter must route only FlatCardItem here, or this cast throws
        // ClassCastException.
        val flatCardItem = feedItem as FlatCardItem
        super.bind(flatCardItem)
        (itemView as ComposeView).setContent(u1.b_2.c(-781735541, SectionComposeLambda(flatCardItem, this), true))
    }

    override fun canSwipe(): Boolean {
        return true
    }

    override fun canDismiss(): Boolean {
        return true
    }

    fun updateState(value: Int) {
        state.value = FlatCardState.Changed(value)
    }
}
