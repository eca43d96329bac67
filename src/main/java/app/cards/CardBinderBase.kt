/*
 * Shared helpers for card binders. They copy an item's label, title and subtitle into text views,
 * load an image through Picasso, and send clicks on both the card and its button to the same
 * listener call. EditorialCardBinder and SolneZoCardBinder call all three from their bind.
 */
package app.cards

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import app.editorial3.EditorialCardItem

open class CardBinderBase(
  val picasso: Picasso,
  val onCardItemClicked: EditorialCardAdapter.CardItemClickListener
) {

  fun bindTexts(
    cardItem: EditorialCardItem,
    label: TextView,
    title: TextView,
    subtitle: TextView
  ) {
    label.text = cardItem.label
    title.text = cardItem.title
    subtitle.text = cardItem.subtitle
  }

  fun loadImage(view: RoundedImageView, gravity: Int, backgroundColor: Int, resourceUrl: String) {
    // Cancelling first stops an older request for this view from landing after the new one.
    picasso.cancelRequest(view)
    picasso.load(resourceUrl)
      .noFade()
      .fit()
      .centerCrop(gravity)
      .placeholder(ColorDrawable(backgroundColor))
      .into(view)
  }

  fun bindClicks(
    view:View,
    button: MaterialButton,
    cardItem: EditorialCardItem
  ) {
    view.setOnClickListener { onCardItemClicked.onCardClicked(cardItem) }
    button.setOnClickListener { onCardItemClicked.onCardClicked(cardItem) }
  }
}
