/*
 * View holder for the champion animation. Each bind replaces the end listeners on
 * binding.animationView and schedules E() to run 700 ms later through a post on the root view.
 */
package app.today3

import android.view.ViewGroup
import app.binding2.LottieOnlyBindingBase
import com.squareup.picasso.Picasso
import todayplan.ChampionAnimationItem
import co.sylavik.app.R
import app.today2.TodayViewBase

class TodayPlanChampionAnimationViewHolder(
    private val parentView: ViewGroup,
    picasso: Picasso,
    presenter: TodayViewBase
) : DataBindingViewHolder<ChampionAnimationItem, LottieOnlyBindingBase>(
    parentView,
    R.layout.layout_today_plan_champion_animation_view,
    presenter
) {


    override fun bind(item: ChampionAnimationItem) {
        super.bind(item)
        val animationDrawable = binding.animationView
        // Earlier listeners are removed first, so a rebound holder does not report
        // onChampionAnimationEnded once for every past bind.
        animationDrawable.g.d.removeAllListeners()
        animationDrawable.g.d.addListener(ChampionAnimationEndListener(this, item))
        binding.root.postDelayed({ animationDrawable.E() }, 700)
    }
}
