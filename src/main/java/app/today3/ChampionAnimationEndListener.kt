/*
 * Listens to the champion Lottie animation; when it ends, this logs the end and calls the holder
 * listener's onChampionAnimationEnded.
 */
package app.today3

import android.animation.Animator
import app.ui.shared.RevealAnimations
import co.sylavik.shared.Ln
import todayplan.ChampionAnimationItem

class ChampionAnimationEndListener(
    private val holder: TodayPlanChampionAnimationViewHolder,
    championAnimationItem: ChampionAnimationItem
) : RevealAnimations.EmptyAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        Ln.d("BaseViewHolder", "Lottie animation ended")
        holder.listener.onChampionAnimationEnded()
    }

}
