/*
 * Shows a locked today-plan entry through the shared TodayPlanItemViewHolder base. bind hands the
 * entry to the base bindItem and then to the layout's item variable. The title and subtitle
 * getters give the base class the views it works on. Swipe-out plays its own 200 ms Animation on
 * the root view, while removal delegates to the base animateOut.
 */
package app.today3

import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView

import anim.AnimationInterpolators as AnimationConstants
import anim.CardAnimationListener

import co.sylavik.app.R

import com.squareup.picasso.Picasso

import app.binding2.LayoutTodayPlanLockedViewBinding
import feed2.FeedItem
import app.ui.today.CardEnterAnimatorListener
import app.ui.today.CardExitAnimatorListener
import app.today2.TodayViewBase
import todayplan.TodayPlanEntry
import app.animation.AnimationFactory

class LockedViewHolder(parent: ViewGroup, picasso: Picasso, presenter: TodayViewBase) :
    TodayPlanItemViewHolder<LayoutTodayPlanLockedViewBinding>(parent, picasso, presenter, R.layout.layout_today_plan_locked_view) {

    override fun bind(feedItem: FeedItem) {
        val todayPlanEntry = feedItem as TodayPlanEntry
        super.bindItem(todayPlanEntry)
        (binding as LayoutTodayPlanLockedViewBinding).item = todayPlanEntry
    }

    override fun getTitleView(): TextView {
        return (binding as LayoutTodayPlanLockedViewBinding).title
    }

    override fun getSubtitleView(): TextView {
        return (binding as LayoutTodayPlanLockedViewBinding).subtitle
    }

    override fun canSwipe(): Boolean {
        return true
    }

    override fun canDismiss(): Boolean {
        return true
    }

    /**
     * The passed animationDuration is ignored: the animation always lasts 200 ms and starts with
     * no offset. CardAnimationListener is given the root view and the caller's listener.
     */
    public override fun animateSwipeOut(listener: CardEnterAnimatorListener, animationDuration: Long) {
        val animation: Animation = AnimationFactory.create(200L)
        animation.startOffset = 0
        animation.interpolator = AnimationConstants.DEFAULT_INTERPOLATOR
        val lockedCardBinding = binding as LayoutTodayPlanLockedViewBinding
        animation.setAnimationListener(CardAnimationListener(lockedCardBinding.root, listener))
        lockedCardBinding.root.startAnimation(animation)
    }

    /**
     * Passes a fixed 100 to animateOut, whatever duration is passed in.
     */
    override fun animateRemove(listener: CardExitAnimatorListener, duration: Long) {
        animateOut(listener, 100L)
    }

    override fun hideContent() {
        // do nothing
    }
}
