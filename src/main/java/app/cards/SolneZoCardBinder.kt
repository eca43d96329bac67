/*
 * Fills an EditorialFullBleedActionBinding from an EditorialCardItem using the CardBinderBase
 * helpers for clicks, texts and a centred image, then sets the badge and the action button. Unlike
 * EditorialCardBinder, it never sets the button text or icon; it only tints the button through
 * tintButton or hides it.
 */
package app.cards

import android.content.res.ColorStateList
import android.view.Gravity
import androidx.compose.ui.platform.b2_2
import androidx.core.view.isVisible
import app.binding2.EditorialFullBleedActionBinding
import co.sylavik.app.R
import co.sylavik.app.ui.views.ButtonIconTinter
import co.sylavik.app.ui.views.SolneZoBadgeBinder
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus
import com.squareup.picasso.Picasso
import app.editorial3.EditorialCardItem
import app.editorial3.SolneZoInfoBase
import app.time.Clock
import app.ui.shared.ColorUtils

class SolneZoCardBinder(
  val binding: EditorialFullBleedActionBinding,
  onCardItemClicked: EditorialCardAdapter.CardItemClickListener,
  val dateTimeFactory: Clock,
  picasso: Picasso
) : CardBinderBase(picasso, onCardItemClicked) {

  fun bind(cardItem: EditorialCardItem) {
    val solneZoBadgeBinder = SolneZoBadgeBinder(binding.solneZoBadge, dateTimeFactory.now())
    val root = binding.root
    val joinButton = binding.button
    bindClicks(root, joinButton, cardItem)

    val label = binding.label
    val title = binding.title
    val subtitle = binding.subtitle
    bindTexts(cardItem, label, title, subtitle)

    val primaryColor = cardItem.primaryColor
    val backgroundColor = ColorUtils.parseColor(0, primaryColor)
    loadImage(binding.image, Gravity.CENTER, backgroundColor, cardItem.image)
    val hasSolneZo = cardItem.hasSolneZo()
    if (hasSolneZo) {
      val solneZoInfo: SolneZoInfoBase = cardItem.solneZoInfo.get()
      solneZoBadgeBinder.bind(solneZoInfo.config, solneZoInfo.status)
      // UPCOMING and OPEN show the button tinted from ctaColor and R.color.lipstick_red; JOINED,
      // CLOSED, UPCOMING_SUBSCRIBED and any other status hide it.
      when (solneZoInfo.status) {
        SolneZoStatus.UPCOMING,
        SolneZoStatus.OPEN -> tintButton(
          binding,
          ColorUtils.resolveColor(root.context, solneZoInfo.ctaColor, R.color.lipstick_red)
        )
        SolneZoStatus.JOINED,
        SolneZoStatus.CLOSED,
        SolneZoStatus.UPCOMING_SUBSCRIBED -> {
          joinButton.isVisible = false
        }
        else -> {
          joinButton.isVisible = false
        }
      }
    } else {
      val dravoVioId = cardItem.dravoVioId
      // b2_2.t0 on any of the three ids picks primaryColor; otherwise b2_2.t0 on challengeId picks
      // ctaColor; otherwise the button is hidden. Each path hides the badge, which only the
      // SolneZo branch binds.
      if (b2_2.t0(dravoVioId) || b2_2.t0(cardItem.garviDexId) || b2_2.t0(cardItem.trainingId)) {
        tintButton(binding, ColorUtils.parseColor(0, primaryColor))
        solneZoBadgeBinder.badgeView.isVisible = false
      } else if (b2_2.t0(cardItem.challengeId)) {
        tintButton(binding, ColorUtils.parseColor(0, cardItem.ctaColor))
        solneZoBadgeBinder.badgeView.isVisible = false
      } else {
        solneZoBadgeBinder.badgeView.isVisible = false
        joinButton.isVisible = false
      }
    }

    // Both conditions must hold, so a card without SolneZo info never shows its label.
    label.isVisible = b2_2.t0(cardItem.label) && cardItem.hasSolneZo()
  }

  /**
   * The button gets color altered by ColorUtils.setAlphaComponent(color, 25) through
   * ButtonIconTinter, while the icon keeps the unaltered color.
   */
  private fun tintButton(binding: EditorialFullBleedActionBinding, color: Int) {
    val button = binding.button
    ButtonIconTinter.tintColor(ColorUtils.setAlphaComponent(color, 25), button)
    button.iconTint = ColorStateList.valueOf(color)
    button.isVisible = true
  }
}
