/*
 * Holder for EditorialCardBinding cards that hands every bind to a newly built
 * EditorialCardBinder, passing the clock so the badge uses the time of each bind.
 */
package app.cards

import app.binding2.EditorialCardBinding
import com.squareup.picasso.Picasso
import app.editorial3.EditorialCardItem
import app.time.Clock

class EditorialCardHolder(
  binding: EditorialCardBinding,
  val onCardItemClicked: EditorialCardAdapter.CardItemClickListener,
  val dateTimeFactory: Clock,
  val picasso: Picasso
) : CardViewHolder<EditorialCardBinding>(binding) {

  companion object {
    const val viewType = 0
  }

  override fun bind(cardItem: EditorialCardItem) {
    EditorialCardBinder(binding, onCardItemClicked, dateTimeFactory, picasso).bind(cardItem)
  }
}
