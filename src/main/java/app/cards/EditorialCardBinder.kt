/*
 * Fills an EditorialCardBinding from an EditorialCardItem: clicks and texts go through
 * CardBinderBase, then come text colours, card colour and image, then the action button and badge.
 * Text colours are picked early and may be replaced by the theme block at the end, so that block
 * must stay last.
 */
package app.cards

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.ui.platform.b2_2
import androidx.core.view.isVisible
import app.binding2.EditorialCardBinding
import co.sylavik.app.R
import co.sylavik.app.ui.views.ButtonIconTinter
import co.sylavik.app.ui.views.SolneZoBadgeBinder
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus
import co.sylavik.shared.ruleengine.data.editorial.EditorialThemeType
import com.squareup.picasso.Picasso
import compat.ContextCompatHelper
import app.editorial3.EditorialCardItem
import app.editorial3.SolneZoInfoBase
import app.time.Clock
import app.ui.shared.ColorUtils

class EditorialCardBinder(
  val binding: EditorialCardBinding,
  onCardItemClicked: EditorialCardAdapter.CardItemClickListener,
  val dateTimeFactory: Clock,
  picasso: Picasso
) : CardBinderBase(picasso, onCardItemClicked) {

  /**
   * The binding parameter shadows the field; tintColor goes to ButtonIconTinter while textColor
   * colours the label text.
   */
  private fun showButton(binding: EditorialCardBinding, @StringRes text: Int, @ColorInt textColor: Int, @ColorInt tintColor: Int) {
    val button = binding.button
    button.isVisible = true
    button.setText(text)
    button.setTextColor(textColor)
    ButtonIconTinter.tintColor(tintColor, button)
  }

  fun bind(cardItem: EditorialCardItem) {
    // Built on each bind, so the badge gets the clock's current time.
    val solneZoBadgeBinder = SolneZoBadgeBinder(binding.solneZoBadge, dateTimeFactory.now())
    val root = binding.root
    val joinButton = binding.button
    bindClicks(root, joinButton, cardItem)

    val label = binding.label
    val title = binding.title
    val subtitle = binding.subtitle
    bindTexts(cardItem, label, title, subtitle)

    val hasSolneZo = cardItem.hasSolneZo()
    val challengeId = cardItem.challengeId
    // White text when there is no SolneZo info and b2_2.t0 fails for challengeId; otherwise a
    // black title over a black_two subtitle.
    if (!hasSolneZo && !b2_2.t0(challengeId)) {
      val white = ContextCompatHelper.getColor(root.context, R.color.white)
      title.setTextColor(white)
      subtitle.setTextColor(white)
    } else {
      val context = root.context
      val black = ContextCompatHelper.getColor(context, R.color.black)
      val blackTwo = ContextCompatHelper.getColor(context, R.color.black_two)
      title.setTextColor(black)
      subtitle.setTextColor(blackTwo)
    }
    val primaryColor = cardItem.primaryColor
    // This colour both fills the card and is the image placeholder, so the card shows one colour
    // until loading ends.
    val backgroundColor = ColorUtils.parseColor(0, primaryColor)
    binding.card.setCardBackgroundColor(backgroundColor)

    loadImage(binding.image, Gravity.CENTER_VERTICAL, backgroundColor, cardItem.image)

    // Only the dravoVioId path below sets an icon, so clearing it here stops a rebound card from
    // keeping an old one.
    joinButton.icon = null
    // Every path below either shows or hides the button, so its visibility never carries over from
    // an earlier bind.
    if (cardItem.hasSolneZo()) {
      val solneZoInfo: SolneZoInfoBase = cardItem.solneZoInfo.get()
      solneZoBadgeBinder.bind(solneZoInfo.config, solneZoInfo.status)
      // UPCOMING reads notify-me and OPEN reads start-now, both in white on a tint from ctaColor
      // and R.color.lipstick_red; any other status hides the button.
      when (solneZoInfo.status) {
        SolneZoStatus.UPCOMING,
        SolneZoStatus.OPEN ->
          showButton(
            binding,
            when (solneZoInfo.status) {
              SolneZoStatus.UPCOMING -> {
                R.string.live_challenge_notify_me
              }
              else -> {
                R.string.live_challenge_start_now
              }
            },
            Color.WHITE,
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
      solneZoBadgeBinder.badgeView.isVisible = false
      val hasDravoVioId = !b2_2.t0(cardItem.dravoVioId)
      // hasDravoVioId is the negation of b2_2.t0, so this branch runs when it is false or when
      // b2_2.t0 holds for either other id.
      if (!hasDravoVioId || b2_2.t0(cardItem.garviDexId) || b2_2.t0(cardItem.trainingId)) {
        val buttonColor = ColorUtils.parseColor(0, primaryColor)
        // Here the text takes primaryColor and the tint is white, the reverse of the live
        // challenge button. The label is the CTA title only when hasDravoVioId.
        showButton(binding, if (hasDravoVioId) R.string.editorial_big_cards_cta_button_title else R.string.live_challenge_start_now, buttonColor, Color.WHITE)
        // Example: b2_2.t0 false for dravoVioId but true for trainingId gives the CTA title in
        // buttonColor plus the play icon in that colour.
        if (hasDravoVioId) {
          joinButton.iconTint = ColorStateList.valueOf(buttonColor)
          joinButton.icon = ContextCompatHelper.getDrawable(root.context, R.drawable.ic_coaching_tab_button_play)
        }
      } else if (b2_2.t0(challengeId)) {
        showButton(binding, R.string.live_challenge_start_now, Color.WHITE, ColorUtils.parseColor(0, cardItem.ctaColor))
      } else {
        joinButton.isVisible = false
      }
    }

    label.isVisible = b2_2.t0(cardItem.label)

    // Only LIGHT and DARK override the colours chosen above; other themes, or b2_2.t0 failing for
    // deeplink, keep them.
    if (b2_2.t0(cardItem.deeplink)) {
      if (cardItem.theme == EditorialThemeType.LIGHT) {
        val context = root.context
        val black = ContextCompatHelper.getColor(context, R.color.black)
        val blackTwo = ContextCompatHelper.getColor(context, R.color.black_two)
        title.setTextColor(black)
        subtitle.setTextColor(blackTwo)
      } else if (cardItem.theme == EditorialThemeType.DARK) {
        val white = ContextCompatHelper.getColor(root.context, R.color.white)
        title.setTextColor(white)
        subtitle.setTextColor(white)
      }
    }
  }
}
