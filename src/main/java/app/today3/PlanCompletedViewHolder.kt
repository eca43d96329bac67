/*
 * Shows a completed today-plan entry, binding it through the base bindItem and then the layout's
 * item variable. The title and subtitle getters give the base class the views it works on. These
 * cards can be dismissed; canSwipe is not overridden here, so it keeps the base behaviour.
 */
package app.today3

import android.view.ViewGroup
import android.widget.TextView

import co.sylavik.app.R

import com.squareup.picasso.Picasso

import app.binding2.LayoutTodayPlanCompletedViewBinding
import feed2.FeedItem
import app.ui.today.CardEnterAnimatorListener
import app.today2.TodayViewBase
import todayplan.TodayPlanEntry

class PlanCompletedViewHolder(
    parent: ViewGroup,
    picasso: Picasso,
    presenter: TodayViewBase
) : TodayPlanItemViewHolder<LayoutTodayPlanCompletedViewBinding>(parent, picasso, presenter, R.layout.layout_today_plan_completed_view) {

    override fun bind(feedItem: FeedItem) {
        val todayPlanEntry = feedItem as TodayPlanEntry
        super.bindItem(todayPlanEntry)
        (binding as LayoutTodayPlanCompletedViewBinding).setItem(todayPlanEntry)
    }

    override fun getTitleView(): TextView {
        return (binding as LayoutTodayPlanCompletedViewBinding).title
    }

    override fun getSubtitleView(): TextView {
        return (binding as LayoutTodayPlanCompletedViewBinding).subtitle
    }

    override fun canDismiss(): Boolean {
        return true
    }

    /**
     * Ignores animationDuration and passes a fixed 200 to the base startFadeIn, together with the
     * root view and the caller's listener.
     */
    override fun animateSwipeOut(listener: CardEnterAnimatorListener, animationDuration: Long) {
        val view = (binding as LayoutTodayPlanCompletedViewBinding).root
        startFadeIn(view, listener, 200)
    }

    override fun hideContent() {
        // do nothing
    }
}
