/*
 * Binds a current-ritual feed item to its layout. It resolves the header image info, derives a
 * darkened accent color and picks an optional background video. Then it installs a fresh view
 * model and a listener that routes clicks back through the presenter. Three known header keys
 * override both the color and the video. Other images use their info's color resource and get no
 * video.
 */
package app.ritual5

import android.view.ViewGroup
import app.animation.RitualAssetsHelper
import app.binding2.CurrentRitualBase
import app.today2.TodayViewBase
import app.today3.DataBindingViewHolder
import ritualview.CurrentRitualViewModel
import co.sylavik.app.R
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import feed2.CurrentRitualItem
import feed2.FeedItem
import compat.ContextCompatHelper
import l4.DimensionUtils
import colors.ColorUtils
import kotlin.math.min

class CurrentRitualViewHolder(val parent: ViewGroup, val ritualPresenter: TodayViewBase) : DataBindingViewHolder<FeedItem, CurrentRitualBase>(
    parent, R.layout.layout_current_ritual, ritualPresenter) {
    override fun bind(feedItem: FeedItem) {
        // Throws ClassCastException if any other FeedItem subtype is bound here.
        val currentRitualItem = feedItem as CurrentRitualItem
        super.bind(currentRitualItem)
        val binding = this.binding as CurrentRitualBase
        // Read before the view model is replaced below, so it records whether a model was already
        // set.
        val hasViewModel = binding.ritualView.viewModel != null
        val ritual = currentRitualItem.ritual
        // Uses the cached lookup when present, otherwise calls fetchImageInfo and takes its get()
        // result.
        val imgInfo = RitualAssetsHelper.findImageInfo(ritual.image)
            ?: RitualAssetsHelper.fetchImageInfo(ritual.image).get()
        var color = ColorUtils.fromArgb(
            ContextCompatHelper.getColor(
                parent.context,
                imgInfo.colorRes
            )
        )
        // Known header keys replace the resource color with fixed opaque ARGB values.
        when (ritual.image) {
            "ritualHeader://morning" -> color = ColorUtils.fromArgbLong(0xFFFFA133.toLong())
            "ritualHeader://afternoon" -> color = ColorUtils.fromArgbLong(0xFFF23160.toLong())
            "ritualHeader://evening" -> color = ColorUtils.fromArgbLong(0xFF167EFF.toLong())
        }
        val hsv = FloatArray(3)
        DimensionUtils.colorToHsv(hsv, ColorUtils.toArgb(color))
        // Caps hsv[1] at 0.70 and hsv[2] at 0.5 and leaves hsv[0] as is. Lower values pass through
        // unchanged. For the morning color 0xFFA133, an HSV conversion gives 0.8 and 1.0, which
        // become 0.70 and 0.5.
        hsv[1] = min(hsv[1], 0.70f)
        hsv[2] = min(hsv[2], 0.5f)
        color = ColorUtils.fromArgb(DimensionUtils.hsvToColor(hsv))
        // Only the three header keys map to a video; every other image leaves videoUri null.
        val videoResId = when (ritual.image) {
            "ritualHeader://morning" -> R.raw.video_ritual_bg_morning_ritual
            "ritualHeader://afternoon" -> R.raw.video_ritual_bg_afternoon_ritual
            "ritualHeader://evening" -> R.raw.video_ritual_bg_night_ritual
            else -> null
        }
        val videoUri =
            if (videoResId != null) RawResourceDataSource.buildRawResourceUri(
                videoResId
            ) else null
        // A new model is built on every bind. The !! calls throw NullPointerException if name,
        // type or habits is null.
        binding.ritualView.viewModel = CurrentRitualViewModel(
            ritual.name!!, ritual.type!!,
            currentRitualItem.subtitle,
            currentRitualItem.currentRitual,
            currentRitualItem.habits!!,
            currentRitualItem.state,
            videoUri,
            imgInfo.index, color, hasViewModel
        )
        // Replaced on every bind so callbacks carry the item currently bound.
        binding.ritualView.listener = CurrentRitualActions(this, currentRitualItem)
    }
}
