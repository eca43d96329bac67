/*
 * Shows a today-plan entry that is still in progress and plays its completion sequence. bind
 * resets the card each time: the content is made fully opaque, and the reveal background, its
 * content and its icon are hidden. bind also tints the reveal background a little lighter than the
 * entry's category colour. animateContent fades the content out, and RevealAnimationListener then
 * hands over to the reveal. Because holders are recycled, this reset lets a card that already
 * played the sequence show its normal content again.
 */
package app.today3

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import co.sylavik.app.R

import com.squareup.picasso.Picasso

import app.binding2.TodayPlanCardBindingBase
import feed2.FeedItem
import app.ui.today.CardEnterAnimatorListener
import listeners.ContentAnimatorListener
import app.ui.today.CardExitAnimatorListener
import app.today2.TodayViewBase
import todayplan.TodayPlanEntry
import app.ui.shared.ColorUtils

import kotlin.math.min

class PlanInProgressViewHolder(parent: ViewGroup, picasso: Picasso, presenter: TodayViewBase) :
    TodayPlanItemViewHolder<TodayPlanCardBindingBase>(parent, picasso, presenter, R.layout.layout_today_plan_in_progress_view) {

    init {
        val titleView = (binding as TodayPlanCardBindingBase).title
        // Adds the subpixel and linear text flags to the title and subtitle paint once per holder.
        // The bitwise or keeps any flags already set.
        titleView.paintFlags = titleView.paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG
        val subtitleView = (binding as TodayPlanCardBindingBase).subtitle
        subtitleView.paintFlags = subtitleView.paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.LINEAR_TEXT_FLAG
    }

    override fun bind(feedItem: FeedItem) {
        val item = feedItem as TodayPlanEntry
        super.bindItem(item)
        val basePlanBinding = binding as TodayPlanCardBindingBase
        basePlanBinding.setItem(item)
        val reveal = (binding as TodayPlanCardBindingBase).completionAnimation
        val revealView = reveal.revealCongrat
        // The colour comes from the entry category, with 0 passed as the first argument to
        // ColorUtils.parseColor.
        val color = ColorUtils.parseColor(0, item.category)
        // Slightly lighten the item colour for the reveal background
        val hsv = FloatArray(3)
        l4.DimensionUtils.colorToHsv(hsv, color)
        // Raises the value channel by 0.05, capped at 1.0. For example, 0.80 becomes 0.85, while
        // 0.98 stops at 1.0 rather than 1.03.
        hsv[2] = min(hsv[2] + 0.05f, 1.0f)
        val revealColor = l4.DimensionUtils.hsvToColor(hsv)
        revealView.setBackgroundDrawable(ColorDrawable(revealColor))
        // Undoes an earlier animateContent fade, which leaves alpha at 0.
        basePlanBinding.inProgressCardContent.alpha = 1.0f
        reveal.revealCongrat.visibility = View.INVISIBLE
        reveal.content.visibility = View.INVISIBLE
        reveal.icon.visibility = View.INVISIBLE
    }

    override fun getTitleView(): TextView {
        return (binding as TodayPlanCardBindingBase).title
    }

    override fun getSubtitleView(): TextView {
        return (binding as TodayPlanCardBindingBase).subtitle
    }

    override fun canSwipe(): Boolean {
        return true
    }

    override fun canDismiss(): Boolean {
        return true
    }

    override fun canStack(): Boolean {
        return true
    }

    /**
     * Fades the root view with a fixed 300; the duration argument is not used.
     */
    override fun animateSwipeOut(listener: CardEnterAnimatorListener, duration: Long) {
        val view = (binding as TodayPlanCardBindingBase).root
        startFadeIn(view, listener, 300)
    }

    /**
     * Waits 300 ms, then fades the content alpha to 0 over 300 ms with an accelerate-decelerate
     * curve. When the fade ends, RevealAnimationListener takes over.
     */
    override fun animateContent(listener: ContentAnimatorListener) {
        (binding as TodayPlanCardBindingBase).inProgressCardContent.animate()
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(300)
            .alpha(0.0f)
            .setListener(RevealAnimationListener(this, listener))
    }

    /**
     * Removal passes 0 to the base animateOut, unlike the 100 that LockedViewHolder uses.
     */
    override fun animateRemove(listener: CardExitAnimatorListener, duration: Long) {
        animateOut(listener, 0L)
    }

    override fun hideContent() {
        // do nothing
    }
}
