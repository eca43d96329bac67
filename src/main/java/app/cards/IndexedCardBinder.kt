/*
 * Binds a numbered card: the image load is posted to the view's queue, the whole card forwards
 * clicks, and the position becomes the index text.
 */
package app.cards

import app.binding2.EditorialNumberedCardBinding
import com.squareup.picasso.Picasso
import app.editorial3.EditorialCardItem
import java.util.Locale

class IndexedCardBinder(
  val binding: EditorialNumberedCardBinding,
  val onCardItemClicked: EditorialCardAdapter.CardItemClickListener,
  val picasso: Picasso
) {

  fun bind(position: Int, cardItem: EditorialCardItem) {
    val image = binding.image
    binding.image.post {
      picasso.load(cardItem.image).into(image)
    }

    binding.root.isClickable = true
    binding.root.setOnClickListener { onCardItemClicked.onCardClicked(cardItem) }

    // Locale.ROOT keeps ASCII digits; position 3 gives "03", 12 stays "12", and 123 prints all
    // three digits.
    binding.indexText.text =
      String.format(Locale.ROOT,"%02d",position)
    binding.label.text = cardItem.label
    binding.title.text = cardItem.title
    binding.subtitle.text = cardItem.subtitle
  }
}
