/*
 * Sets a bundled Lottie animation on the given view according to the daily coaching type. Nightly
 * and series types share the night animation. Types that match no branch are logged and keep the
 * default animation.
 */
package app.coaching4

import co.sylavik.app.R
import co.sylavik.shared.Ln
import co.sylavik.shared.data.enums.DailyCoachingType
import com.airbnb.lottie.LottieAnimationView

object DailyCoachingAnimator {
    fun setCoachingAnimation(lottieAnimationView: LottieAnimationView, type: DailyCoachingType) {
        // Default for MORNING and for any type that reaches the else branch.
        var animation = R.raw.lottie_daily_coaching
        when (type) {
            DailyCoachingType.NIGHTLY, DailyCoachingType.SERIES -> animation =
                R.raw.lottie_night_coaching

            DailyCoachingType.MORNING -> animation = R.raw.lottie_daily_coaching
            DailyCoachingType.FOCUS -> animation = R.raw.lottie_focus_coaching
            else -> {
                // Only logs here, so animation keeps the default set above.
                Ln.e(
                    "DailyCoachingNotificationContentProviderImpl",
                    "Unknown daily coaching type " + type
                )
            }
        }

        lottieAnimationView.setAnimation(animation)
    }
}
