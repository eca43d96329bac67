/*
 * Binds a FooterItem into an EditorialFullImageCardBinding: text items show text, and image items
 * show a Picasso image plus, with a deeplink, a click handler.
 */
package app.cards

import androidx.core.view.isVisible
import app.binding2.EditorialFullImageCardBinding
import com.squareup.picasso.Picasso
import footer.AlarmHelper
import footer.FooterImageItem
import footer.FooterItem
import footer.FooterTextItem
import app.ui.shared.DisplayUtils

class FooterCardBinder(
  val binding: EditorialFullImageCardBinding,
  val onCardItemClicked: EditorialCardAdapter.CardItemClickListener,
  val listener: AlarmHelper,
  val picasso: Picasso
) {

  /**
   * Read once per binder and used as both width and height of every footer image.
   */
  val bottomInset = DisplayUtils.getBottomInset(binding.root.context)

  fun bind(item: FooterItem) {
    // Click state is cleared first so a rebound view never keeps an earlier image item's deeplink
    // handler.
    binding.root.setOnClickListener(null)
    binding.root.isClickable = false
    if (item is FooterImageItem) {
      if (!item.deeplink.isNullOrEmpty()) {
        binding.root.setOnClickListener {
          listener.fabDeeplinkFor(item.deeplink)?.let {
            listener.run(it)
          }
        }
        binding.root.isClickable = true
      }
    }

    // Both views start hidden, so an item that is neither text nor image leaves the card empty.
    binding.image.isVisible = false
    binding.footerTxt.isVisible = false
    if (item is FooterTextItem) {
      binding.footerTxt.apply {
        isVisible = true
        text = item.text
      }
    } else if (item is FooterImageItem) {
      binding.image.let {
        it.isVisible = true
        picasso.cancelRequest(it)
        val request = picasso
          .load(item.imageUrl)
          .resize(bottomInset, bottomInset)
        request.a()
        request.into(it)
      }
    }

  }
}
