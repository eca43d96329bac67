/*
 * Binds a divider card that labels a group of the today feed with a title string and an icon, both
 * chosen from the item's type. It does not animate: removal and swipe-out both report completion
 * to the listener at once, passing the container view. hideContent does nothing, so the divider
 * stays visible.
 */
package app.today3

import android.view.ViewGroup

import co.sylavik.app.R

import app.binding2.CardDividerBinding
import feed2.DividerItem
import feed2.FeedItem
import app.ui.today.CardEnterAnimatorListener
import app.ui.today.CardExitAnimatorListener
import app.today2.TodayViewBase

class DividerViewHolder(parent: ViewGroup, presenter: TodayViewBase) :
    DataBindingViewHolder<FeedItem, CardDividerBinding>(parent, R.layout.card_divider, presenter) {

    /**
     * Calls onAnimationEnd right away and ignores duration, so code waiting on the listener goes
     * on without delay.
     */
    override fun animateRemove(listener: CardExitAnimatorListener, duration: Long) {
        listener.onAnimationEnd((binding as CardDividerBinding).container)
    }

    public override fun animateSwipeOut(listener: CardEnterAnimatorListener, duration: Long) {
        listener.onAnimationEnd((binding as CardDividerBinding).container)
    }

    override fun bind(feedItem: FeedItem) {
        val dividerItem = feedItem as DividerItem
        super.bind(dividerItem)
        // Type 1 gives the upcoming label and icon, and 2 gives the someday pair. Every other
        // value, including 0 or an unknown type, falls back to the today pair.
        when (dividerItem.type) {
            1 -> with(binding as CardDividerBinding) {
                title = container.context.getString(R.string.upcoming)
                icon.setImageResource(R.drawable.ic_upcoming)
            }
            2 -> with(binding as CardDividerBinding) {
                title = container.context.getString(R.string.someday)
                icon.setImageResource(R.drawable.ic_someday)
            }
            else -> with(binding as CardDividerBinding) {
                title = container.context.getString(R.string.today)
                icon.setImageResource(R.drawable.ic_today)
            }
        }
    }

    override fun hideContent() {
        // do nothing
    }
}
