/*
 * View holder for the full-image editorial card. On bind it turns the item into a footer model
 * according to its subtype and hands that model to a new FooterCardBinder, with fullImageMapper as
 * the binder's listener. Card taps come back through onCardClicked, which uses the listener
 * inherited from the base class because presenter is not stored here.
 */
package app.today3

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding2.EditorialFullImageCardBinding
import app.cards.EditorialCardAdapter
import app.cards.FooterCardBinder
import app.editorial3.EditorialCardItem
import footer.AlarmHelper
import footer.FooterImageItem
import footer.FooterTextItem
import app.today2.TodayViewBase
import co.sylavik.app.R
import com.squareup.picasso.Picasso
import feed2.EditorialFullImageItem
import feed2.FeedItem
import feed2.TodayEditorialFullImageFooterItem
import feed2.TodayEditorialFullImageMediaItem

class EditorialFullImageCardViewHolder(
        parent: ViewGroup,
        private val picasso: Picasso,
        private val fullImageMapper: AlarmHelper,
        presenter: TodayViewBase
) : DataBindingViewHolder<FeedItem, ViewDataBinding>(
        parent,
        R.layout.layout_editorial_full_image_card,
        presenter
), EditorialCardAdapter.CardItemClickListener {

    override fun bind(item: FeedItem) {
        val itemMapped = item as EditorialFullImageItem
        super.bind(itemMapped)
        // Media items become a FooterImageItem with the media image and deeplink, and footer items
        // become a FooterTextItem. Any other EditorialFullImageItem throws an
        // IllegalStateException before anything is bound.
        val footerItem = when (itemMapped) {
            is TodayEditorialFullImageMediaItem -> {
                FooterImageItem(itemMapped.media.image, itemMapped.media.deeplink)
            }
            is TodayEditorialFullImageFooterItem -> {
                FooterTextItem(itemMapped.footer)
            }
            else -> {
                throw IllegalStateException("Unknown TodayEditorialFullImageItem")
            }
        }
        // This requires the full-image layout to inflate an EditorialFullImageCardBinding.
        val footerCardBinding = binding as EditorialFullImageCardBinding
        FooterCardBinder(
                binding = footerCardBinding,
                onCardItemClicked = this,
                listener = fullImageMapper,
                picasso = picasso
        ).bind(footerItem)
    }

    override fun onCardClicked(cardItem: EditorialCardItem) {
        listener.onEditorialCardClicked(cardItem)
    }
}
