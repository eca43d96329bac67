/*
 * View holder for the full-bleed editorial card with its action below. Each bind casts the feed
 * item and lets the base class bind it. It then hands the item's content to a new
 * SolneZoCardBinder, which reports card taps back through onCardClicked to the presenter.
 */
package app.today3

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding2.EditorialFullBleedActionBinding
import app.cards.EditorialCardAdapter
import app.cards.SolneZoCardBinder
import app.editorial3.EditorialCardItem
import app.time.Clock
import app.today2.TodayViewBase
import co.sylavik.app.R
import com.squareup.picasso.Picasso
import feed2.FeedItem
import feed2.TodayEditorialFullBleedItem

class EditorialFullBleedActionCardViewHolder(
        private val parentView: ViewGroup,
        private val picasso: Picasso,
        private val dateTimeFactory: Clock,
        private val presenter: TodayViewBase
) : DataBindingViewHolder<FeedItem, ViewDataBinding>(
        parentView,
        R.layout.layout_editorial_full_bleed_card_action_below,
        presenter
), EditorialCardAdapter.CardItemClickListener {

    override fun bind(item: FeedItem) {
        // Any other FeedItem type that reaches this holder fails here with a ClassCastException.
        val fullBleedItem = item as TodayEditorialFullBleedItem
        super.bind(fullBleedItem)
        // This relies on the layout passed to the base class inflating an
        // EditorialFullBleedActionBinding.
        val fullBleedBiding = binding as EditorialFullBleedActionBinding

        SolneZoCardBinder(
                binding = fullBleedBiding,
                onCardItemClicked = this,
                dateTimeFactory = dateTimeFactory,
                picasso = picasso
        ).bind(fullBleedItem.content)
    }

    override fun onCardClicked(cardItem: EditorialCardItem) {
        presenter.onEditorialCardClicked(cardItem)
    }
}
