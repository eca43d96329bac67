/*
 * View holder for the plain full-bleed editorial card. It mirrors the action-below variant but
 * inflates layout_editorial_full_bleed_card and binds through EditorialCardBinder. A new binder is
 * built on every bind, and the taps it reports come back through onCardClicked and go to the
 * presenter.
 */
package app.today3

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding2.EditorialCardBinding
import app.cards.EditorialCardAdapter
import app.cards.EditorialCardBinder
import app.editorial3.EditorialCardItem
import app.time.Clock
import app.today2.TodayViewBase
import co.sylavik.app.R
import com.squareup.picasso.Picasso
import feed2.FeedItem
import feed2.TodayEditorialFullBleedItem

class EditorialFullBleedCardViewHolder(
        private val parentView: ViewGroup,
        private val picasso: Picasso,
        private val dateTimeFactory: Clock,
        private val presenter: TodayViewBase
) : DataBindingViewHolder<FeedItem, ViewDataBinding>(
        parentView,
        R.layout.layout_editorial_full_bleed_card,
        presenter
), EditorialCardAdapter.CardItemClickListener {

    override fun bind(item: FeedItem) {
        val fullBleedItem = item as TodayEditorialFullBleedItem
        super.bind(fullBleedItem)
        // This cast holds only while the inflated layout yields an EditorialCardBinding; the item
        // cast above likewise rejects other feed items.
        val fullBleedBiding = binding as EditorialCardBinding

        EditorialCardBinder(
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
