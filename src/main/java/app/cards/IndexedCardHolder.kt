/*
 * Holds an EditorialNumberedCardBinding with the click listener and Picasso that IndexedCardBinder
 * also takes; it has no bind method.
 */
package app.cards

import app.binding2.EditorialNumberedCardBinding
import com.squareup.picasso.Picasso
import app.util.BindingViewHolder

class IndexedCardHolder(
  binding: EditorialNumberedCardBinding,
  val onCardItemClicked: EditorialCardAdapter.CardItemClickListener,
  val picasso: Picasso
): BindingViewHolder<EditorialNumberedCardBinding>(binding) {

  companion object {
    const val viewType = 0
  }
}
