/*
 * Holds an EditorialFullImageCardBinding with the click listener, AlarmHelper and Picasso a footer
 * binder needs; it defines no bind itself.
 */
package app.cards

import app.binding2.EditorialFullImageCardBinding
import com.squareup.picasso.Picasso
import footer.AlarmHelper
import app.util.BindingViewHolder

class FooterCardHolder(
  binding: EditorialFullImageCardBinding,
  val onCardItemClicked: EditorialCardAdapter.CardItemClickListener,
  val listener: AlarmHelper,
  val picasso: Picasso
) : BindingViewHolder<EditorialFullImageCardBinding>(binding) {

  companion object {
    const val viewType = 0
  }
}
