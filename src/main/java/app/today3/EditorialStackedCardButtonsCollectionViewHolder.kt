/*
 * Shows a snapping row of stacked card buttons with an optional title. The adapter is built once
 * in init, and each bind replaces its cardStack and refreshes it. Card taps come back through
 * onCardClicked and go to the presenter.
 */
package app.today3

import android.view.View
import android.view.ViewGroup
import app.binding2.EditorialStackedCardButtonsCollectionBinding
import app.camera.CallbackDispatcher
import app.cards.EditorialCardAdapter
import app.cards.StackedCardButtonsAdapter
import app.editorial3.EditorialCardItem
import app.today2.TodayViewBase
import app.ui.snap.RecyclerViewSnapper
import co.sylavik.app.R
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder
import com.squareup.picasso.Picasso
import feed2.TodayEditorialStackedCardButtonsItem

class EditorialStackedCardButtonsCollectionViewHolder(
        parent: ViewGroup,
        picasso: Picasso,
        private val presenter: TodayViewBase

) : DataBindingViewHolder<TodayEditorialStackedCardButtonsItem, EditorialStackedCardButtonsCollectionBinding>(
        parent,
        R.layout.layout_editorial_stacked_card_buttons_collection,
        presenter
), EditorialCardAdapter.CardItemClickListener {

    private lateinit var adapter: StackedCardButtonsAdapter
    private val parentView: ViewGroup = parent

    init {
        RecyclerViewSnapper().attach(binding.recyclerView)
        adapter = StackedCardButtonsAdapter(
                picasso,
                this,
                CallbackDispatcher(13)
        )
        binding.recyclerView.apply {
            // The qualified this is needed here: inside apply, a bare adapter would name the
            // RecyclerView's own adapter property and assign it to itself.
            adapter = this@EditorialStackedCardButtonsCollectionViewHolder.adapter
        }
    }

    override fun bind(item: TodayEditorialStackedCardButtonsItem) {
        super.bind(item)
        val card = item.buttons
        val title = card.getTitleOrEmpty()

        // Visibility is set in both branches, so a recycled holder never keeps an earlier item's
        // title state. A null or empty title hides the view.
        when {
            title.isNullOrEmpty() -> binding.title.visibility = View.GONE
            else -> {
                binding.title.visibility = View.VISIBLE
                binding.title.text = card.getTitleOrEmpty()
            }
        }
        adapter.cardStack = card
        adapter.notifyDataSetChanged()
    }

    /**
     * Unlike the small-card row, this animates the whole root view, passing delay plus 200 to
     * fadeSlideIn.
     */
    override fun animateContent(delay: Int) =
            BaseViewHolder.fadeSlideIn(binding.root, delay + 200, null)

    override fun canSwipe() = true

    override fun canDismiss() = true

    override fun onCardClicked(cardItem: EditorialCardItem) {
        presenter.onEditorialCardClicked(cardItem)
    }
}
