/*
 * Abstract base for today-plan cards. Subclasses supply the title and subtitle views, and bindItem
 * fills them and wires clicks. The class also provides the fade-out used when a card leaves and a
 * static fade-in for entering views. animateOut and bindItem share the root alpha: animateOut
 * drives it to 0 and bindItem restores it.
 */
package app.today3

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import anim.AnimationInterpolators as AnimationConstants
import anim.CardAnimationListener
import app.animation.AnimationFactory
import app.today2.TodayViewBase
import app.ui.listeners2.ClickDispatcher
import app.ui.shared.TextFormatter
import app.ui.today.CardEnterAnimatorListener
import app.ui.today.CardExitAnimatorListener
import com.squareup.picasso.Picasso
import feed2.FeedItem
import listeners.ContentAnimatorListener
import todayplan.TodayPlanEntry

abstract class TodayPlanItemViewHolder<T : ViewDataBinding>(
        private val parentView: ViewGroup,
        picasso: Picasso,
        val presenter: TodayViewBase,
        @LayoutRes layout: Int
) : DataBindingViewHolder<FeedItem, T>(
        parentView,
        layout,
        presenter
) {

    override fun toString(): String = "TodayPlanItem $item"

    abstract fun getTitleView(): TextView
    abstract fun getSubtitleView(): TextView

    open fun bindItem(todayPlanEntry: TodayPlanEntry) {
        super.bind(todayPlanEntry)
        // The ClickDispatcher is built with this holder and the entry, and it replaces any
        // listener from a previous bind.
        binding.root.setOnClickListener(ClickDispatcher(4, this, todayPlanEntry))
        // Full opacity must be restored here because animateOut leaves the root at alpha 0, and a
        // recycled holder would otherwise stay invisible.
        binding.root.alpha = 1F
        getTitleView().text = todayPlanEntry.title
        getSubtitleView().text = TextFormatter.format(todayPlanEntry.subtitle)
    }

    /**
     * The content animation a plan card runs when its item changes; listener is told once it has
     * ended. A card with none (locked, completed) reports the end at once.
     */
    open fun animateContent(listener: ContentAnimatorListener) {
        listener.g(itemView)
    }

    /**
     * Fades the root to alpha 0 over 200 ms after the given delay, forwarding start and end to
     * exitListener along with the root view.
     */
    fun animateOut(exitListener: CardExitAnimatorListener, delay: Long) {
        binding.root.animate().apply {
            duration = 200L
            interpolator = AnimationConstants.DEFAULT_INTERPOLATOR
            startDelay = delay
            alpha(0F)
            setListener(FadeOutAnimatorListener(exitListener, this@TodayPlanItemViewHolder))
        }
    }

    companion object {

        @JvmStatic
        fun startFadeIn(view: View, enterListener: CardEnterAnimatorListener, startOffset: Long) {
            val scaleAnimation = AnimationFactory.createScaleAnimation(0.9f, 700L)
            scaleAnimation.startOffset = startOffset

            // 200L * 3 gives 600 for the alpha part, against the 700L passed to the scale
            // animation. Both parts begin after startOffset.
            val alphaAnimation = AnimationFactory.createAlphaAnimation(200L * 3)
            alphaAnimation.startOffset = startOffset
            alphaAnimation.interpolator = AnimationConstants.DEFAULT_INTERPOLATOR

            // Passing false means the set does not share one interpolator. The scale keeps its own
            // interpolator, and only the alpha uses DEFAULT_INTERPOLATOR.
            val animationSet = AnimationSet(false)
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(alphaAnimation)

            animationSet.setAnimationListener(CardAnimationListener(view, enterListener))

            view.startAnimation(animationSet)
        }
    }
}
