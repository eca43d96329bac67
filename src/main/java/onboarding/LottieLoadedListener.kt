package onboarding

import com.airbnb.lottie.LottieAnimationView
import media.ResumeEvent
import media.ResumeListener

/** Plays the download step's animation as soon as its composition is loaded into the view. */
class LottieLoadedListener(private val lottie: LottieAnimationView) : ResumeListener {
    override fun onFinished(event: ResumeEvent?) {
        lottie.playAnimation()
    }
}
