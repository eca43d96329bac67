/*
 * Wraps a SimpleCardBinding with no extra state or binding logic.
 */
package app.cards

import app.binding2.SimpleCardBinding
import app.util.BindingViewHolder

class SimpleCardHolder(
  binding: SimpleCardBinding
):BindingViewHolder<SimpleCardBinding>(binding) {

  companion object {
    const val viewType = 0
  }
}
