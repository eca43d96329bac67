/*
 * View holder for a numbered editorial card. Bind hands the item's number and content to a new
 * IndexedCardBinder. Clicks reported back are forwarded to the presenter together with that
 * number.
 */
package app.today3

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding2.EditorialNumberedCardBinding
import app.cards.EditorialCardAdapter
import app.cards.IndexedCardBinder
import app.editorial3.EditorialCardItem
import app.today2.TodayViewBase
import co.sylavik.app.R
import com.squareup.picasso.Picasso
import feed2.FeedItem
import feed2.TodayEditorialNumberedFullBleedItem

class EditorialNumberedCardViewHolder(
        private val parentView: ViewGroup,
        private val picasso: Picasso,
        private val presenter: TodayViewBase
) : DataBindingViewHolder<FeedItem, ViewDataBinding>(
        parentView,
        R.layout.layout_editorial_numbered_card,
        presenter
), EditorialCardAdapter.CardItemClickListener {

    override fun bind(item: FeedItem) {
        val numberedCardItem = item as TodayEditorialNumberedFullBleedItem
        super.bind(numberedCardItem)
        // This local shadows the inherited binding property for the rest of bind.
        val binding = binding as EditorialNumberedCardBinding
        IndexedCardBinder(
                binding = binding,
                onCardItemClicked = this,
                picasso = picasso
        ).bind(
                position = numberedCardItem.number,
                cardItem = numberedCardItem.content
        )
    }

    override fun onCardClicked(cardItem: EditorialCardItem) {
        // The number is read again from the inherited item, so it matches the latest bind. This
        // assumes that bind received a TodayEditorialNumberedFullBleedItem.
        val number = (item as TodayEditorialNumberedFullBleedItem).number
        presenter.onEditorialNumberedCardClicked(number, cardItem)
    }
}
