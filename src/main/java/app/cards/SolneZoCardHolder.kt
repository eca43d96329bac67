/*
 * Holder for full-bleed action cards that delegates each bind to SolneZoCardBinder.
 */
package app.cards

import app.binding2.EditorialFullBleedActionBinding
import com.squareup.picasso.Picasso
import app.editorial3.EditorialCardItem
import app.time.Clock

class SolneZoCardHolder(
  binding: EditorialFullBleedActionBinding,
  val onCardItemClicked: EditorialCardAdapter.CardItemClickListener,
  val dateTimeFactory: Clock,
  val picasso: Picasso
) : CardViewHolder<EditorialFullBleedActionBinding>(binding) {

  companion object {
    const val viewType = 0
  }

  /**
   * A new binder is built on every call, so its badge binder reads the clock afresh for each item.
   */
  override fun bind(cardItem: EditorialCardItem) {
    SolneZoCardBinder(binding, onCardItemClicked, dateTimeFactory, picasso).bind(cardItem)
  }
}
