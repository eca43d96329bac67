/*
 * View holder for a champion section header. Bind shows the sectionId as the title. Swiping out
 * runs a 200 ms alpha animation on the root, hideContent does nothing, and swiping is allowed.
 */
package app.today3

import android.view.ViewGroup
import app.animation.AnimationFactory
import app.binding2.LayoutTodayPlanChampionSectionViewBinding
import app.today2.TodayViewBase
import co.sylavik.app.R
import com.squareup.picasso.Picasso
import todayplan.ChampionSection
import anim.AnimationInterpolators as AnimationConstants
import anim.CardAnimationListener
import app.ui.today.CardEnterAnimatorListener

internal class TodayPlanChampionSectionViewHolder(
    private val parentView: ViewGroup,
    picasso: Picasso,
    presenter: TodayViewBase
) : DataBindingViewHolder<ChampionSection, LayoutTodayPlanChampionSectionViewBinding>(
    parentView,
    R.layout.layout_today_plan_champion_section_view,
    presenter
) {


    override fun bind(item: ChampionSection) {
        super.bind(item)
        binding.title.text = item.sectionId
    }

    override fun animateSwipeOut(enterListener: CardEnterAnimatorListener, delay: Long) {
        val animation = AnimationFactory.createAlphaAnimation(200L)
        // The offset is fixed at 0, so the delay argument does not shift this animation.
        animation.startOffset = 0L
        animation.interpolator = AnimationConstants.DEFAULT_INTERPOLATOR
        val root = binding.root
        // The root view and enterListener are handed to a CardAnimationListener before the
        // animation starts, so the listener is attached for the whole run.
        animation.setAnimationListener(CardAnimationListener(root, enterListener))
        binding.root.startAnimation(animation)
    }


    override fun hideContent() = Unit

    override fun canSwipe(): Boolean {
        return true
    }

}
