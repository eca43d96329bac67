/*
 * Binds a picture card feed item into a stats card. It derives a palette from the item's two color
 * strings, paints a top gradient and solid background, loads the image with Picasso, sets the
 * title, day and member-count texts, and passes the member avatars to bindMembers. Every color set
 * in one bind comes from those two parsed values, so the gradient, background and text contrast
 * stay consistent with each other.
 */
package app.postlist

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import app.ui.shared.ColorUtils
import app.ui.listeners2.ClickDispatcher
import co.sylavik.app.R
import com.squareup.picasso.Picasso
import app.today2.TodayViewBase
import androidx.databinding.ViewDataBinding
import app.binding2.CardElleVelBinding as CaptureSessionHolder
import feed2.PictureCard
import feed2.FeedItem
import app.today3.DataBindingViewHolder

/**
 * ViewHolder for Live Challenge Stats
 */
class ElleVelViewHolder(parent: ViewGroup,
                                   val picasso: Picasso,
                                   presenter: TodayViewBase
) : DataBindingViewHolder<FeedItem, ViewDataBinding>(parent,
                            R.layout.card_live_challenge_stats, presenter) {
    /**
     * Taken from the parent once at construction, so bind formats its strings without another
     * context lookup.
     */
    val resources: Resources = parent.resources

    public override fun bind(data: FeedItem) {
        // Any item that is not a PictureCard fails here with a ClassCastException before anything
        // is bound.
        val model = data as PictureCard
        super.bind(model)
        // 0 is passed as the fallback for both parses. The icon color only tints the two icons,
        // while the parsed background color fills the card.
        val titleTextColor = ColorUtils.parseColorOrDefault(0, model.iconColor)
        val statsTextColor = ColorUtils.parseColorOrDefault(0, model.backgroundColor)
        val backgroundColor = statsTextColor
        // This is the same color with alpha 0. With stops opaque, faded, faded, the gradient fades
        // over the top half and stays clear in the bottom half.
        val fadedBackgroundColor = ColorUtils.withAlpha(0.0f, backgroundColor)
        val headerGradientColors = intArrayOf(backgroundColor, fadedBackgroundColor, fadedBackgroundColor)
        // Picks either the translucent black TRANSPARENT_COLOR or white against the background,
        // and this one value colors all four text views.
        val bottomScrimColor = ColorUtils.contrastingColor(backgroundColor, TRANSPARENT_COLOR, Color.WHITE)

        val headerGradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, headerGradientColors)
        val binding = this.binding as CaptureSessionHolder
        binding.gradientView.background = headerGradient
        binding.backgroundView.setBackgroundColor(backgroundColor)
        // With a null callback, load failures are not reported back here.
        picasso.load(model.imageUrl).config(Bitmap.Config.ARGB_8888).into(binding.challengeImage, null)
        binding.statsIcon.setColorFilter(titleTextColor)
        binding.membersIcon.setColorFilter(titleTextColor)

        // The action button's clicks are dispatched with this holder and the bound model.
        binding.actionButton.setOnClickListener(ClickDispatcher(1, this, model))
        binding.challengeTitle.setTextColor(bottomScrimColor)
        binding.challengeTitle.text = model.title
        binding.dayNumberText.setTextColor(bottomScrimColor)
        binding.dayNumberText.text = resources.getString(R.string.live_challenge_stats_day, model.dayNumber)
        binding.completedMembersText.setTextColor(bottomScrimColor)
        binding.completedMembersText.text = resources.getString(R.string.live_challenge_stats_members_completed, model.completedCount)
        binding.inProgressMembersText.setTextColor(bottomScrimColor)
        binding.inProgressMembersText.text = resources.getString(R.string.live_challenge_stats_members_in_progress,
                                             model.inProgressCount)
        // A null showAllMembers is passed straight through to the avatars view.
        bindMembers(binding.membersView, model.membersData, null)
    }

    companion object {
        @JvmField
        val TRANSPARENT_COLOR = ColorUtils.withAlpha(0.6f, Color.BLACK)
    }
}
