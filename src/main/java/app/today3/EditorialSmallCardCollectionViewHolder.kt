/*
 * Shows a snapping row of small editorial cards under a header. The adapter and snapper are set up
 * once in init. Each bind only swaps the adapter's cardStack and refreshes it, so a recycled
 * holder reuses the same adapter. The header padding and the collection button depend on
 * hasContent(), and card taps reach the presenter through onCardClicked.
 */
package app.today3

import android.view.View
import android.view.ViewGroup
import app.binding2.CollectionBindingBase
import app.cards.EditorialCardAdapter
import app.cards.SmallCardCollectionAdapter
import app.editorial3.EditorialCardItem
import app.today2.TodayViewBase
import app.ui.actions.ActionClickListener
import app.camera.CallbackDispatcher as SpacingDecorationFactory
import app.ui.snap.RecyclerViewSnapper
import co.sylavik.app.R
import co.sylavik.app.ui.screen.main.today.viewholder.BaseViewHolder
import co.sylavik.app.ui.views.ViewUtils
import com.squareup.picasso.Picasso
import feed2.EmptyBigCardsItem

internal class EditorialSmallCardCollectionViewHolder(
        parent: ViewGroup,
        picasso: Picasso,
        private val presenter: TodayViewBase

) : DataBindingViewHolder<EmptyBigCardsItem, CollectionBindingBase>(
        parent,
        R.layout.layout_editorial_small_card_collection,
        presenter
), EditorialCardAdapter.CardItemClickListener {

    /**
     * The lateinit is satisfied in init, so adapter is set before any bind.
     */
    private lateinit var adapter: SmallCardCollectionAdapter
    private val parentView: ViewGroup = parent

    /**
     * The snapper is attached before the adapter is set. This holder is passed as the adapter's
     * card click listener.
     */
    init {
        RecyclerViewSnapper().attach(binding.recyclerView)
        adapter = SmallCardCollectionAdapter(
                picasso,
                this,
                SpacingDecorationFactory(11)
        )
        binding.recyclerView.adapter = adapter
    }

    override fun bind(item: EmptyBigCardsItem) {
        super.bind(item)
        with(binding) {
            title.text = item.cards.getTitleOrEmpty()

            // hasContent() may be null; the comparison treats null like false, so padding is left
            // as it is and the action button is hidden.
            if (item.cards.hasContent() == true) {
                ViewUtils.setPaddingSide(
                        header,
                        1,
                        header.resources
                                .getDimensionPixelOffset(R.dimen.editorial_card_collection_small_header_top_spacing)
                )
                ViewUtils.setPaddingSide(
                        header,
                        3,
                        header.resources
                                .getDimensionPixelOffset(R.dimen.editorial_card_collection_small_header_bottom_spacing)
                )
                collectionButton.apply {
                    visibility = View.VISIBLE
                    text = item.cards.imageUrl
                    // Each bind replaces any earlier listener with a new ActionClickListener built
                    // with the current item.
                    setOnClickListener(
                            ActionClickListener(
                                    4,
                                    this@EditorialSmallCardCollectionViewHolder,
                                    item
                            )
                    )
                }
            } else {
                collectionButton.visibility = View.GONE
                // Clearing the listener keeps a recycled holder's hidden button from holding a
                // listener built for an older item.
                collectionButton.setOnClickListener(null)
            }
            adapter.cardStack = item.cards
            // A full notifyDataSetChanged is used because the whole stack is replaced at once.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The container's fadeSlideIn gets delay plus 200, so a delay of 100 becomes 300.
     */
    override fun animateContent(delay: Int) =
            BaseViewHolder.fadeSlideIn(binding.container, delay + 200, null)

    override fun canSwipe() = true

    override fun canDismiss() = true

    override fun onCardClicked(cardItem: EditorialCardItem) {
        presenter.onEditorialCardClicked(cardItem)
    }
}
