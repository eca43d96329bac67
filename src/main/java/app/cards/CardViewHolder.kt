/*
 * Base holder whose subclasses fill a ViewDataBinding from an EditorialCardItem in bind.
 */
package app.cards

import androidx.databinding.ViewDataBinding
import app.editorial3.EditorialCardItem
import app.util.BindingViewHolder

abstract class CardViewHolder<T:ViewDataBinding>(binding:T):BindingViewHolder<T>(binding.root) {

  abstract fun bind(cardItem:EditorialCardItem)

}
